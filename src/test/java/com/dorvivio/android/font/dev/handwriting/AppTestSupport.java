package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Routes the app's HTTP through the stub server (or to a closed port), and waits for work that
 * background threads hand to the main thread.
 */
final class AppTestSupport {
    static final File DATA = new File("stubs/server/data");
    private static int port;

    private AppTestSupport() {
    }

    static synchronized void serverUp() throws IOException {
        if (port == 0) {
            port = new StubServer(DATA).start();
        }
        proxyTo(port);
    }

    static void serverDown() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            proxyTo(socket.getLocalPort());
        }
    }

    /** Routes the app's HTTP through a new stub server whose support reply is the given JSON. */
    static void serverReplying(String supportJson) throws IOException {
        Path data = Files.createTempDirectory("stubdata");
        Files.write(data.resolve("support.json"), supportJson.getBytes(StandardCharsets.UTF_8));
        Files.createSymbolicLink(data.resolve("files"), new File(DATA, "files").getAbsoluteFile().toPath());
        proxyTo(new StubServer(data.toFile()).start());
    }

    private static void proxyTo(int proxyPort) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxyPort));
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
