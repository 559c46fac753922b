// Stand-in for the ALPAS library server, which can't be had here. It answers the holdings search
// (GET /BTLMS/HOMEPAGE/API/AD201.do) from the small book list in books.tsv beside it, with the
// JSON names AlpasSearchResponse and AlpasBook read. No build of its own:
//   java stubs/alpas/AlpasStub.java [port, default 18081] [books file, default stubs/alpas/books.tsv]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlpasStub {

    /** Column names of books.tsv; its first line holds them too. */
    private static final String[] COLUMNS = {"book_key", "species_key", "reg_no", "call_no", "ea_isbn", "title",
            "author", "publisher", "publish_year", "lib_code", "lib_name", "manage_code", "loan_able",
            "use_limit_code_desc"};

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18081;
        Path booksFile = Path.of(args.length > 1 ? args[1] : "stubs/alpas/books.tsv");
        List<Map<String, String>> books = readBooks(booksFile);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/BTLMS/HOMEPAGE/API/AD201.do", exchange -> answer(exchange, search(books, query(exchange))));
        server.start();
        System.out.println("ALPAS stand-in on 127.0.0.1:" + port + " with " + books.size() + " books");
    }

    static List<Map<String, String>> readBooks(Path file) throws IOException {
        List<Map<String, String>> books = new ArrayList<>();
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            if (line.isBlank()) continue;
            String[] cells = line.split("\t", -1);
            Map<String, String> book = new LinkedHashMap<>();
            for (int i = 0; i < COLUMNS.length; i++) book.put(COLUMNS[i], i < cells.length ? cells[i] : "");
            books.add(book);
        }
        return books;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** The books whose title, author or publisher hold the keyword (and each field its own filter), paged. */
    static String search(List<Map<String, String>> books, Map<String, String> params) {
        String keyword = lower(params.get("keyword"));
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> book : books) {
            boolean keywordHit = keyword.isEmpty() || lower(book.get("title")).contains(keyword)
                    || lower(book.get("author")).contains(keyword) || lower(book.get("publisher")).contains(keyword);
            boolean fieldsHit = contains(book, params, "title") && contains(book, params, "author")
                    && contains(book, params, "publisher") && contains(book, params, "manage_code");
            if (keywordHit && fieldsHit) found.add(book);
        }
        int perPage = positive(params.get("count_per_page"), 6);
        int totalPage = (found.size() + perPage - 1) / perPage;
        int page = positive(params.get("current_page"), 1);
        int from = Math.min((page - 1) * perPage, found.size());
        int to = Math.min(from + perPage, found.size());

        StringBuilder json = new StringBuilder("{\"status\":\"success\",\"statusCode\":\"200\",\"statusDescription\":\"OK\"");
        json.append(",\"totalCount\":\"").append(found.size()).append('"');
        json.append(",\"totalPage\":\"").append(totalPage).append('"');
        json.append(",\"current_page\":\"").append(page).append('"');
        json.append(",\"count_per_page\":\"").append(perPage).append('"');
        json.append(",\"searchList\":[");
        for (int i = from; i < to; i++) {
            if (i > from) json.append(',');
            json.append("{\"rnum\":").append(i + 1);
            for (Map.Entry<String, String> cell : found.get(i).entrySet()) {
                json.append(",\"").append(cell.getKey()).append("\":\"").append(escape(cell.getValue())).append('"');
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    static boolean contains(Map<String, String> book, Map<String, String> params, String field) {
        String wanted = lower(params.get(field));
        return wanted.isEmpty() || lower(book.get(field)).contains(wanted);
    }

    static int positive(String value, int fallback) {
        try {
            int number = Integer.parseInt(value);
            return number > 0 ? number : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String lower(String value) {
        return value == null ? "" : value.strip().toLowerCase(Locale.ROOT);
    }

    static String escape(String value) {
        StringBuilder out = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
