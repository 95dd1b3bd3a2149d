package com.galbeno.testgriffor.util;

import android.content.Context;
import android.util.TypedValue;

public class AndroidUtils {

    /*
     * Convertit des dp en pixels pour la densite de l'ecran
     * */
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
