// Stand-in for the public dictionary service https://api.dictionaryapi.dev/api/v2/entries/en/<word>
// that WordDetailsRepository asks for phonetics; it cannot be reached here. It serves the same
// JSON shape, [ {word, phonetic, phonetics:[{text, audio}]} ], on 127.0.0.1 from its own small word
// list (the shipped words that have no phonetic of their own), and 404 for an unknown word.
// Point the app at it with the system property dictionary.url = baseUrl().
// Run alone: java stubs/dev/dictionaryapi/DictionaryServiceStub.java [port]
package dev.dictionaryapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class DictionaryServiceStub {

    private static final String PATH = "/api/v2/entries/en/";

    private static final Map<String, String> PHONETICS = Map.of(
            "prospect", "/ˈprɒspekt/",
            "portable", "/ˈpɔːtəbl/",
            "porter", "/ˈpɔːtə(r)/",
            "biography", "/baɪˈɒɡrəfi/",
            "contradict", "/ˌkɒntrəˈdɪkt/",
            "verdict", "/ˈvɜːdɪkt/",
            "black", "/blæk/",
            "grape", "/ɡreɪp/",
            "light", "/laɪt/",
            "snowy", "/ˈsnəʊi/");

    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    /** Starts serving at once; port 0 picks a free port. */
    public DictionaryServiceStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The value for the dictionary.url property: the word is appended to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** How many word requests have been answered so far. */
    public int requests() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String word = URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(PATH.length()),
                StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        String phonetic = PHONETICS.get(word);
        String body = phonetic == null
                ? "{\"title\":\"No Definitions Found\"}"
                : "[{\"word\":\"" + word + "\",\"phonetic\":\"" + phonetic
                        + "\",\"phonetics\":[{\"text\":\"" + phonetic + "\",\"audio\":\"\"}]}]";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(phonetic == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        DictionaryServiceStub stub = new DictionaryServiceStub(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("dictionary.url=" + stub.baseUrl());
    }
}
