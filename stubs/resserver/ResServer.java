/*
 * Serves pages of the JSON lists in resources.json, keyed by the path after PATH. The query must
 * read page=N&pageSize=M in that order; for example, page 2 with size 10 gives items 10 to 19.
 */
package resserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Replacement for the maker's resource server, for the tests and the start. */
public class ResServer {

    private static final String PATH = "/api/tag/getTagResourceList/";

    // port 0: a free one
    public static HttpServer start(int port) throws IOException {
        Map<String, List<Object>> resources;
        try (FileReader reader = new FileReader("stubs/resserver/resources.json", StandardCharsets.UTF_8)) {
            resources = new Gson().fromJson(reader, new TypeToken<Map<String, List<Object>>>() {
            }.getType());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            String[] query = exchange.getRequestURI().getQuery().split("[=&]");
            int pageSize = Integer.parseInt(query[3]);
            List<Object> all = resources.get(exchange.getRequestURI().getPath().substring(PATH.length()));
            int from = Math.max(0, Math.min((Integer.parseInt(query[1]) - 1) * pageSize, all.size()));
            byte[] body = new Gson().toJson(all.subList(from, Math.min(from + pageSize, all.size()))).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
