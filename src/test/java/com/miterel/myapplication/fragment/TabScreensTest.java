package com.miterel.myapplication.fragment;

import static com.miterel.myapplication.Screens.started;
import static com.miterel.myapplication.Screens.answering;
import static com.miterel.myapplication.Screens.click;
import static com.miterel.myapplication.Screens.host;
import static com.miterel.myapplication.Screens.next;
import static com.miterel.myapplication.Screens.open;
import static com.miterel.myapplication.Screens.row;
import static com.miterel.myapplication.Screens.rows;
import static com.miterel.myapplication.Screens.snackbar;
import static com.miterel.myapplication.Screens.start;
import static com.miterel.myapplication.Screens.url;
import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;
import com.miterel.myapplication.consulting.Consulting_Activity;
import com.miterel.myapplication.consultingRequest.ConsultingRequest_Activity;
import com.miterel.myapplication.fragment.fragmentConsulting.Fragment_Consulting;
import com.miterel.myapplication.fragment.newsFragment.Fragment_News;
import com.miterel.myapplication.fragment.profileFragment.Fragment_Profile;
import com.miterel.myapplication.fragment.profileFragment.activity.Trancation_Activity;
import com.miterel.myapplication.morenews.MoreNews_Activity;
import com.miterel.myapplication.news.News_Activity;
import com.miterel.myapplication.redirect.Redirect_Activity;
import com.miterel.myapplication.reserve.Step_One_Reserve;
import com.miterel.myapplication.support.Support_Activity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import app.about.AboutDialogFragment;
import app.session.SessionManager;
import app.source.SourceFragment;

/** The profile, news and consulting tabs and the screens they open, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {

    @Rule
    public Screens screens = new Screens();

    /**
     * SessionManager.token is static and outlives a test. Clearing it keeps one test's login out
     * of the next.
     */
    @After
    public void logOut() {
        SessionManager.token = null;
    }

    /**
     * Sets the text directly, with no key events or focus changes.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void profileTabOpensItsScreensSheetsAndShare() {
        Fragment_Profile tab = host(new Fragment_Profile());
        Activity home = tab.requireActivity();

        tab.profileLayout.performClick();
        // The profile row starts no activity.
        assertNull(started(home));
        tab.transactionLayout.performClick();
        assertEquals(Trancation_Activity.class.getName(), started(home).getComponent().getClassName());
        tab.contactLayout.performClick();
        assertEquals(Support_Activity.class.getName(), started(home).getComponent().getClassName());

        tab.shareLayout.performClick();
        // Share goes through a chooser, so the started intent carries the ACTION_SEND intent in
        // EXTRA_INTENT.
        Intent share = started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.share_app), share.getStringExtra(Intent.EXTRA_TEXT));

        tab.aboutLayout.performClick();
        tab.sourceLayout.performClick();
        // The about and source sheets are added by fragment transactions, which only run once the
        // main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AboutDialogFragment));
        Fragment source = tab.getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SourceFragment).findFirst().get();
        source.requireView().findViewById(R.id.txt_link).performClick();
        assertEquals("https://app.example/", started(home).getDataString());
    }

    @Test
    public void transactionsAreTheSessionsOwnAndAnEmptyListShowsItsView() {
        // The rows depend on the token. "token-1" gets two rows, and another token gets an empty
        // list.
        SessionManager.token = "token-1";
        Trancation_Activity screen = start(Trancation_Activity.class);
        View done = row(screen.recyclerView, 0);
        assertEquals("مشاوره حقوقی خانواده", text(done, R.id.txt_name));
        assertEquals("1402/01/05 - 10:30", text(done, R.id.txt_date));
        // The status colour tells the rows apart: the first row's is 0xFF2E7D32 and the second's
        // is 0xFF212121.
        assertEquals(0xFF2E7D32, ((TextView) done.findViewById(R.id.txt_status)).getCurrentTextColor());
        assertEquals(0xFF212121, ((TextView) row(screen.recyclerView, 1).findViewById(R.id.txt_status)).getCurrentTextColor());
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());

        SessionManager.token = "someone-else";
        Trancation_Activity empty = start(Trancation_Activity.class);
        // The list loads asynchronously, so the empty view is waited for rather than checked at
        // once.
        waitUntil(() -> empty.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.loadingLayout.getVisibility());
        click(empty, R.id.img_Back);
        assertTrue(empty.isFinishing());

        // With the backend stopped, the request fails. Loading is still hidden, and the
        // errorvolley toast is shown.
        screens.backend.stop();
        Trancation_Activity failed = start(Trancation_Activity.class);
        waitUntil(() -> failed.loadingLayout.getVisibility() == View.GONE);
        assertEquals(failed.getString(R.string.errorvolley), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportFormSendsClearsAndAsksForMissingFields() {
        Support_Activity screen = start(Support_Activity.class);
        type(screen, R.id.edt_name_support, "مریم");
        type(screen, R.id.txt_title_support, "پرسش");
        click(screen, R.id.btn_send_support);
        waitUntil(() -> "همه مقادیر را پر کنید".equals(snackbar(screen)));
        // Waiting for the first snackbar to go makes sure the next one read belongs to the second
        // send.
        waitUntil(() -> snackbar(screen) == null);

        type(screen, R.id.txt_subject_support, "متن پرسش");
        click(screen, R.id.btn_send_support);
        waitUntil(() -> "پیام شما ثبت شد".equals(snackbar(screen)));
        // A successful send clears the fields.
        assertEquals("", screen.nameInput.getText().toString());
        assertEquals("", screen.subjectInput.getText().toString());

        click(screen, R.id.img_whatsapp);
        assertEquals("https://wa.me/+15550100000", started(screen).getDataString());
        click(screen, R.id.img_instagram);
        assertEquals("https://instagram.com/app.example", started(screen).getDataString());
        click(screen, R.id.imgBack);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedSupportSendKeepsTheForm() {
        Support_Activity screen = start(Support_Activity.class);
        type(screen, R.id.edt_name_support, "مریم");
        type(screen, R.id.txt_title_support, "پرسش");
        type(screen, R.id.txt_subject_support, "متن پرسش");
        screens.backend.stop();
        click(screen, R.id.btn_send_support);
        waitUntil(() -> snackbar(screen) != null);
        // A failed send leaves what was typed in place.
        assertEquals("مریم", screen.nameInput.getText().toString());
    }

    @Test
    public void newsTabPagesPostsAndOpensOne() {
        Fragment_News tab = host(new Fragment_News());
        RecyclerView list = tab.newsRecycler;
        // Reaching row 9 of a first page of ten posts brings the end into view and asks for the
        // next page.
        row(list, 9);
        // the last rows are in view, so a loading row stands at the end until the second (and last) page comes
        assertEquals(11, rows(list));
        assertNull(tab.adapter.items.get(10));
        // Ten posts plus the null loading row make 11 rows. The second page's two posts replace
        // the loading row, giving 12.
        waitUntil(() -> rows(list) == 12 && tab.adapter.items.get(11) != null);
        assertEquals(View.GONE, tab.progressBar.getVisibility());

        View post = row(list, 0);
        assertEquals("اصلاح قانون صدور چک", text(post, R.id.itemTxtPostTitle));
        post.findViewById(R.id.itemCrdPostHolder).performClick();
        Intent open = started(tab.requireActivity());
        assertEquals(Redirect_Activity.class.getName(), open.getComponent().getClassName());
        // The post's link and title travel as the "webview" and "title_webview" extras.
        assertEquals("https://site.example/?p=1", open.getStringExtra("webview"));
        assertEquals("اصلاح قانون صدور چک", open.getStringExtra("title_webview"));
    }

    @Test
    public void newsTabRetriesAFailedFirstPageAndAFailedLaterOne() {
        // The tab reads "news.site.url" for each request, so changing it between requests
        // redirects the next one. The "gone/" path makes the request fail.
        System.setProperty("news.site.url", screens.backend.baseUrl() + "gone/");
        Fragment_News tab = host(new Fragment_News());
        waitUntil(() -> tab.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.newsRecycler.getVisibility());

        System.setProperty("news.site.url", screens.backend.baseUrl());
        tab.retryButton.performClick();
        row(tab.newsRecycler, 9);
        // A retry that succeeds hides the error view again.
        assertEquals(View.GONE, tab.errorLayout.getVisibility());

        // a later page that fails drops its loading row, and the next scroll asks for it again
        System.setProperty("news.site.url", screens.backend.baseUrl() + "gone/");
        // A failed later page only shows an "error" toast. The loaded rows stay.
        waitUntil(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
        System.setProperty("news.site.url", screens.backend.baseUrl());
        // Scrolling to row 9 inside the wait is what asks for the page again. Without the scroll,
        // no new request is made.
        waitUntil(() -> row(tab.newsRecycler, 9) != null && rows(tab.newsRecycler) == 12 && tab.adapter.items.get(11) != null);
    }

    @Test
    public void moreNewsPagesPostsAndNewsShowsItsTitle() throws IOException {
        MoreNews_Activity more = start(MoreNews_Activity.class);
        // the second page fails once: its loading row goes, and the next scroll asks for it again
        AtomicInteger asked = new AtomicInteger();
        // asked counts requests to the failing server. The property is switched back only after at
        // least one request has failed.
        HttpServer failing = answering(500, "{}", asked);
        System.setProperty("news.more.url", url(failing));
        row(more.newsList, 9);
        waitUntil(() -> asked.get() > 0);
        System.setProperty("news.more.url", screens.backend.baseUrl());
        waitUntil(() -> row(more.newsList, 9) != null && rows(more.newsList) == 12 && more.items.get(11) != null);
        // stop(0) closes the server without waiting for exchanges in progress.
        failing.stop(0);
        click(more, R.id.imgBack);
        assertTrue(more.isFinishing());

        // The title shown comes from the "title" extra.
        News_Activity news = open(News_Activity.class, "title", "خبر روز");
        assertEquals("خبر روز", news.titleText.getText().toString());
        click(news, R.id.imgBack);
        assertTrue(news.isFinishing());

        assertTrue(start(ConsultingRequest_Activity.class).findViewById(android.R.id.content).isShown());
    }

    @Test
    public void consultingTabOpensTheBookingAndTheRequestForm() {
        Fragment_Consulting tab = host(new Fragment_Consulting());
        tab.requireView().findViewById(R.id.card_online).performClick();
        assertEquals(Step_One_Reserve.class.getName(), started(tab.requireActivity()).getComponent().getClassName());
        tab.requireView().findViewById(R.id.card_Judge).performClick();
        assertEquals(Consulting_Activity.class.getName(), started(tab.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void consultingFormSendsThenCloses() {
        Consulting_Activity screen = start(Consulting_Activity.class);
        type(screen, R.id.edt_name, "علی");
        type(screen, R.id.edt_phone, "09120000000");
        // A city of a single space counts as missing, so the value is checked after trimming.
        type(screen, R.id.edt_citys, " ");
        type(screen, R.id.txt_subject_support, "ملک");
        click(screen, R.id.btn_send);
        waitUntil(() -> "همه موارد را پر کنید".equals(snackbar(screen)));
        waitUntil(() -> snackbar(screen) == null);

        type(screen, R.id.edt_citys, "تهران");
        click(screen, R.id.btn_send);
        waitUntil(() -> "درخواست مشاوره ثبت شد".equals(snackbar(screen)));
        // After success the button is swapped for the loading animation, so the form cannot be
        // sent twice.
        assertEquals(View.VISIBLE, screen.loadingAnimation.getVisibility());
        assertEquals(View.GONE, screen.sendButton.getVisibility());
        assertTrue(!screen.isFinishing());
        // The screen closes from a delayed post. It is still open before, and idling the main
        // looper for 3350 ms runs that post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3350));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedConsultingRequestKeepsTheFormOpen() {
        Consulting_Activity screen = start(Consulting_Activity.class);
        type(screen, R.id.edt_name, "علی");
        type(screen, R.id.edt_phone, "09120000000");
        type(screen, R.id.edt_citys, "تهران");
        type(screen, R.id.txt_subject_support, "ملک");
        screens.backend.stop();
        click(screen, R.id.btn_send);
        waitUntil(() -> snackbar(screen) != null);
        // After a failure the send button comes back so the form can be sent again.
        assertEquals(View.VISIBLE, screen.sendButton.getVisibility());
        click(screen, R.id.imgBack);
        assertTrue(screen.isFinishing());
    }
}
