package com.miterel.myapplication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.StandInBackend;

/** Runs the stand-in backend for a test and drives screens the way a user does. */
public class Screens extends ExternalResource {

    public StandInBackend backend;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port, so tests never clash over one.
        backend = StandInBackend.start(0);
        // Set before any screen reads them; after() clears them so a later test never sees this
        // stopped backend.
        System.setProperty("api.base.url", backend.baseUrl());
        System.setProperty("news.site.url", backend.baseUrl());
        System.setProperty("news.more.url", backend.baseUrl());
        System.setProperty("public.ip.url", backend.baseUrl() + "ip");
    }

    /** Lets a snackbar that the test left time out, so the next test's first one shows at once. */
    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        backend.stop();
        System.clearProperty("api.base.url");
        System.clearProperty("news.site.url");
        System.clearProperty("news.more.url");
        System.clearProperty("public.ip.url");
    }

    /** A server on loopback that answers every request with the status and body, counting the requests. */
    public static HttpServer answering(int status, String body, AtomicInteger requests) throws IOException {
        // Bound to loopback on a free port; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] reply = body.getBytes(StandardCharsets.UTF_8);
            // A length of 0 makes the reply chunked, so an empty body still arrives as an empty
            // body.
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            // Closing ends the exchange, so the client sees the end of the body.
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The loopback URL of a server that {@link #answering} started. */
    public static String url(HttpServer server) {
        // Ends with a slash, so paths can be appended directly.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Lets the main looper run (and its clock move) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline runs on the wall clock; idleFor only moves the looper's own clock.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // Each turn moves the looper 50 ms and then sleeps 10 ms of real time, so that
            // background threads such as HTTP callbacks can also finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Shows the fragment in a plain screen, as the home screen shows its tabs. */
    public static <T extends Fragment> T host(T fragment) {
        // setup() runs the screen up to resumed, so commitNow gives the fragment its view at once.
        FragmentActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen with the given string extras (name, value, ...), as the screen before it does. */
    public static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent().setClassName("com.miterel.myapplication", screen.getName());
        // Extras come in name and value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The text of the snackbar that the screen shows, or null while it shows none. A snackbar made
     * while another shows waits in Material's manager, which holds it only weakly, so a collection
     * can drop it: a test lets one go (waits for null) before the screen makes the next.
     */
    public static String snackbar(Activity screen) {
        TextView text = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The text of the snackbar, once the screen shows one: a new one waits while the last one leaves. */
    public static String shownSnackbar(Activity screen) {
        // Read again after the wait, since the condition only checked for a snackbar.
        waitUntil(() -> snackbar(screen) != null);
        return snackbar(screen);
    }

    /** The intent of the next activity that the screen asked for, or null. */
    public static Intent started(Activity screen) {
        // Each call takes the intent off the queue, so a second call gives the next one or null.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Starts the activity that the given one last asked for. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the main-looper work that the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list to show rows, then returns row i's view. */
    public static View row(RecyclerView list, int i) {
        // Zero-based i; waits up to 30 seconds for the adapter to have more than i rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        RecyclerView.ViewHolder holder = null;
        // a second pass when the first one's scroll changed the list (a paged list loads on)
        for (int pass = 0; pass < 2 && holder == null; pass++) {
            list.requestLayout();
            // A fixed 1080 x 1920 size, so rows are laid out without a window.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(i);
        }
        return holder.itemView;
    }

    /** Selects the screen's tab and returns its pager fragment once that has made its view. */
    public static Fragment page(FragmentActivity screen, int tab) {
        ((TabLayout) screen.findViewById(R.id.tblayout)).getTabAt(tab).select();
        // Pages are looked up by "f" plus the tab index; the view is awaited too, since the
        // fragment exists before it has one.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("f" + tab) != null
                && screen.getSupportFragmentManager().findFragmentByTag("f" + tab).getView() != null);
        return screen.getSupportFragmentManager().findFragmentByTag("f" + tab);
    }

    public static int rows(RecyclerView list) {
        // 0 while no adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
