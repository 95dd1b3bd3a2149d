/*
 * Stand-in for the quiz server, which no registry serves: a small working replacement on the JDK's
 * own HTTP server, on loopback. It serves the questions in fr and en, records the answers, computes
 * the result from them and draws the certificate. Start: java stubs/server/QuizServer.java 8089
 *
 * GET /test?lang=fr|en                 a new test and its first question
 * GET /answer?test=ID&answer=N         records the answer; the next question, none when it is over
 * GET /result?test=ID                  score, comment and the three percentages of positive answers
 * GET /certificat?pseudo=P&score=S[&age=A]  the URL of a PNG certificate, served under /image/
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class QuizServer {

    /** Category (0 sex, 1 drugs, 2 alcohol), QCM (0 for yes/no, else the number of answers), fr, en. */
    static final String[][] QUESTIONS = {
        {"0", "0", "Avez-vous déjà embrassé un inconnu ?", "Have you ever kissed a stranger?"},
        {"0", "4", "Combien de partenaires avez-vous eus cette année ?", "How many partners have you had this year?"},
        {"1", "0", "Avez-vous déjà fumé un joint ?", "Have you ever smoked a joint?"},
        {"2", "0", "Avez-vous déjà été ivre ?", "Have you ever been drunk?"},
        {"1", "4", "Combien de cigarettes fumez-vous par jour ?", "How many cigarettes do you smoke a day?"},
        {"2", "5", "Combien de verres buvez-vous par semaine ?", "How many drinks do you have a week?"},
        {"0", "0", "Avez-vous déjà passé la nuit avec quelqu'un au premier rendez-vous ?", "Have you ever spent the night with someone on a first date?"},
        {"2", "3", "Combien de soirées arrosées avez-vous eues ce mois-ci ?", "How many boozy nights out have you had this month?"},
    };
    /** By language, the comments for a score under 34, under 67, and above. */
    static final Map<String, String[]> COMMENTS = Map.of(
        "fr", new String[] {"Un ange !", "Un esprit libre.", "Un fêtard invétéré !"},
        "en", new String[] {"An angel!", "A free spirit.", "A party animal!"});

    static final Map<Long, Test> TESTS = new HashMap<>();
    static final List<byte[]> IMAGES = new ArrayList<>();

    static class Test {
        final String lang;
        final List<Integer> answers = new ArrayList<>();

        Test(String lang) {
            this.lang = COMMENTS.containsKey(lang) ? lang : "en";
        }
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", QuizServer::handle);
        server.start();
    }

    static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        try {
            body = answer(exchange);
        } catch (NoSuchElementException e) {
            status = 404;
            body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        boolean image = exchange.getRequestURI().getPath().startsWith("/image/");
        exchange.getResponseHeaders().set("Content-Type", status == 200 && image ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] answer(HttpExchange exchange) {
        Map<String, String> p = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        String json;
        if (path.equals("/test")) {
            long id = TESTS.size() + 1;
            TESTS.put(id, new Test(p.get("lang")));
            json = question(id);
        } else if (path.equals("/answer")) {
            long id = Long.parseLong(p.get("test"));
            Test test = test(id);
            if (test.answers.size() == QUESTIONS.length) throw new IllegalStateException("test over");
            int answer = Integer.parseInt(p.get("answer"));
            int qcm = Integer.parseInt(QUESTIONS[test.answers.size()][1]);
            if (answer < 0 || answer >= Math.max(qcm, 2)) throw new IllegalArgumentException("no such answer");
            test.answers.add(answer);
            json = question(id);
        } else if (path.equals("/result")) {
            json = result(test(Long.parseLong(p.get("test"))));
        } else if (path.equals("/certificat")) {
            json = "\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/image/" + certificat(p) + ".png\"";
        } else if (path.startsWith("/image/")) {
            int i = Integer.parseInt(path.substring(7, path.length() - 4));
            if (i >= IMAGES.size()) throw new NoSuchElementException("no such image");
            return IMAGES.get(i);
        } else {
            throw new NoSuchElementException("no such action");
        }
        return json.getBytes(StandardCharsets.UTF_8);
    }

    static Test test(long id) {
        Test test = TESTS.get(id);
        if (test == null) throw new NoSuchElementException("no such test");
        return test;
    }

    /** The test's next question with the share already answered; no question once all are answered. */
    static String question(long id) {
        Test test = TESTS.get(id);
        int n = test.answers.size();
        String progression = "\"progression\":{\"pct\":" + (float) n / QUESTIONS.length + "}";
        if (n == QUESTIONS.length) return "{\"testId\":" + id + "," + progression + "}";
        String[] q = QUESTIONS[n];
        return "{\"testId\":" + id + ",\"question\":{\"intitule\":\"" + q[test.lang.equals("fr") ? 2 : 3]
            + "\",\"QCM\":" + q[1] + "}," + progression + "}";
    }

    /** For each category the percentage of positive answers (yes, or a number above 0); the score is their mean. */
    static String result(Test test) {
        if (test.answers.size() < QUESTIONS.length) throw new IllegalStateException("test not over");
        double[] positive = new double[3], asked = new double[3];
        for (int i = 0; i < QUESTIONS.length; i++) {
            int category = Integer.parseInt(QUESTIONS[i][0]);
            asked[category]++;
            if (test.answers.get(i) > 0) positive[category]++;
        }
        double[] pct = new double[3];
        for (int c = 0; c < 3; c++) pct[c] = 100 * positive[c] / asked[c];
        int score = (int) Math.round((pct[0] + pct[1] + pct[2]) / 3);
        String comment = COMMENTS.get(test.lang)[score < 34 ? 0 : score < 67 ? 1 : 2];
        return "{\"score\":" + score + ",\"commentaire\":\"" + comment + "\",\"pctReponsesPositivesSexe\":" + pct[0]
            + ",\"pctReponsesPositivesDrogues\":" + pct[1] + ",\"pctReponsesPositivesAlcool\":" + pct[2] + "}";
    }

    /** Draws the certificate for the pseudo, age and score, and returns its number. */
    static int certificat(Map<String, String> p) {
        String pseudo = p.get("pseudo");
        if (pseudo == null || pseudo.isEmpty()) throw new IllegalArgumentException("no pseudo");
        int score = Integer.parseInt(p.get("score"));
        BufferedImage image = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF8E1));
        g.fillRect(0, 0, 600, 300);
        g.setColor(new Color(0xC62828));
        g.fillRect(0, 0, 600, 16);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(pseudo + (p.get("age") == null ? "" : ", " + Integer.parseInt(p.get("age"))), 40, 120);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 48));
        g.drawString("Score : " + score, 40, 220);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        IMAGES.add(png.toByteArray());
        return IMAGES.size() - 1;
    }
}
