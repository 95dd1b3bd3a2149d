/*
 * Feeds a ListView with stored results. getCount treats a null list as empty, and update swaps the
 * list and notifies the view so that its rows are rebuilt. Each row is the platform's two-line
 * item, showing the score and then the pseudo, or the server's comment when no pseudo was set.
 */
package com.galbeno.testgriffor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galbeno.testgriffor.model.GrifforResult;

import java.util.List;

/*
 * Une ligne par resultat: son score, puis le pseudo ou a defaut le commentaire
 * */
public class ResultAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Replaced by update and may be null; getItem is only reached for positions below getCount.
     */
    private List<GrifforResult> results;

    public ResultAdapter(Context context, LayoutInflater inflater, List<GrifforResult> results) {
        this.inflater = inflater;
        this.results = results;
    }

    public void update(List<GrifforResult> results) {
        this.results = results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return results == null ? 0 : results.size();
    }

    @Override
    public GrifforResult getItem(int position) {
        return results.get(position);
    }

    /**
     * The stored result's id, which ResultListActivity hands to ResultActivity.
     */
    @Override
    public long getItemId(int position) {
        // This is the Sugar row id, so a clicked position maps straight to a stored record.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are. Both texts are set again below, so no text from an
        // earlier result remains.
        View row = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        GrifforResult result = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(String.valueOf(result.getScore()));
        ((TextView) row.findViewById(android.R.id.text2)).setText(
                result.getUserName() != null ? result.getUserName() : result.getCommentaire());
        return row;
    }
}
