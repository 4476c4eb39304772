package com.miterel.myapplication.policy;

import static com.miterel.myapplication.Screens.answering;
import static com.miterel.myapplication.Screens.click;
import static com.miterel.myapplication.Screens.next;
import static com.miterel.myapplication.Screens.row;
import static com.miterel.myapplication.Screens.rows;
import static com.miterel.myapplication.Screens.start;
import static com.miterel.myapplication.Screens.url;
import static com.miterel.myapplication.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;
import com.miterel.myapplication.Screens;
import com.miterel.myapplication.arayevahdat.ArayaVahdat_Activity;
import com.miterel.myapplication.book.Book2_Activity;
import com.miterel.myapplication.book.Book_Activity;
import com.miterel.myapplication.bravolio.Bravolio_Activity;
import com.miterel.myapplication.bravolio.Convonsion2_Activity;
import com.miterel.myapplication.judge.Judge2_Activity;
import com.miterel.myapplication.judge.Judge3_Activity;
import com.miterel.myapplication.judge.Judge4_Activity;
import com.miterel.myapplication.judge.Judge_Activity;
import com.miterel.myapplication.niyazhayehoghoghi.Niyazhaye_Hoghoghi;
import com.miterel.myapplication.redirect.Redirect_Activity;
import com.miterel.myapplication.renbevik.Renbevik_Activity;
import com.miterel.myapplication.renbevik.Teorism2_Activity;
import com.miterel.myapplication.terminology.Terminology_Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.terminology.TerminologyBottomSheet;

/** The legal-reference hub: each section that Policy_Activity opens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LegalReferenceHubTest {

    /**
     * The rule provides the backend that screens.backend refers to; the failure test stops it.
     */
    @Rule
    public Screens screens = new Screens();

    /** A screen as the hub's screens start each other, with the extras it reads. */
    private static Activity open(Class<? extends Activity> screen) {
        // These extras cover what the screens read, so any of them can start directly. Key
        // spellings must match as written.
        Intent intent = new Intent().setClassName("com.miterel.myapplication", screen.getName())
                .putExtra("group_id", "11").putExtra("id", "31").putExtra("group", "411").putExtra("type", "آ")
                .putExtra("gruop", new ArrayList<>()).putExtra("webview", "https://app.example/");
        // setup() takes the activity through create, start and resume, so its first load has
        // begun.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    /** The dialog the activity shows, once its fragment transaction has run. */
    private static View sheet(AppCompatActivity activity) {
        // Run the pending fragment transaction so the dialog exists. get(0) assumes it is the only
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void lawsBySubjectOpenDownToArticlesThatCopyAndShare() {
        Policy_Activity policy = start(Policy_Activity.class);
        click(policy, R.id.txt_ghavanin);
        Judge_Activity topics = next(policy, Judge_Activity.class);
        row(topics.recyclerView, 0).performClick();

        Judge2_Activity groups = next(topics, Judge2_Activity.class);
        assertEquals("قوانین مدنی", groups.titleText.getText().toString());
        assertEquals(2, rows(groups.recyclerView));
        row(groups.recyclerView, 0).performClick();

        Judge3_Activity subjects = next(groups, Judge3_Activity.class);
        View subject = row(subjects.recyclerView, 1);
        assertEquals("عقود و تعهدات", text(subject, R.id.txt_judge_2).getText().toString());
        assertEquals("2", text(subject, R.id.txt_count_judgment).getText().toString());
        // The loading view is hidden once the subjects arrive.
        assertEquals(View.GONE, subjects.loadingLayout.getVisibility());
        subject.performClick();

        Judge4_Activity articles = next(subjects, Judge4_Activity.class);
        View article = row(articles.recyclerView, 0);
        assertEquals("ماده ۱۸۳", text(article, R.id.txt_title_three).getText().toString());
        article.findViewById(R.id.img_copy_privacy).performClick();
        ClipboardManager clipboard = (ClipboardManager) articles.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("عقد عبارت است"));
        assertEquals("کپی شد", ShadowToast.getTextOfLatestToast());

        article.findViewById(R.id.img_share_privacy).performClick();
        // Share goes through a chooser; the ACTION_SEND intent is inside its EXTRA_INTENT.
        Intent chooser = shadowOf(articles).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the article title, a newline, then the body.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("ماده ۱۸۳\nعقد عبارت است"));
    }

    @Test
    public void lawGroupWithoutSubjectsShowsTheEmptyView() {
        Intent intent = new Intent().putExtra("group_id", "22").putExtra("title", "قانون آیین دادرسی کیفری");
        Judge3_Activity subjects = Robolectric.buildActivity(Judge3_Activity.class,
                intent.setClassName("com.miterel.myapplication", Judge3_Activity.class.getName())).setup().get();
        // Group 22 returns no subjects. The load is asynchronous, so wait for the empty view, then
        // check that loading is hidden and the list is empty.
        waitUntil(() -> subjects.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, subjects.loadingLayout.getVisibility());
        assertEquals(0, rows(subjects.recyclerView));
    }

    @Test
    public void advisoryOpinionsListTheChosenGroup() {
        Policy_Activity policy = start(Policy_Activity.class);
        click(policy, R.id.txt_renbevik);
        Renbevik_Activity groups = next(policy, Renbevik_Activity.class);
        row(groups.renbevikList, 0).performClick();

        Teorism2_Activity opinions = next(groups, Teorism2_Activity.class);
        // The opinions fill in asynchronously.
        waitUntil(() -> rows(opinions.renbevikList) == 2);
        assertEquals("نظریه شماره ۷/۱۴۰۰/۴۵", text(row(opinions.renbevikList, 1), R.id.txt_title_three).getText().toString());
    }

    @Test
    public void legalBookOpensInTheWebScreen() {
        Policy_Activity policy = start(Policy_Activity.class);
        click(policy, R.id.txt_book);
        Book_Activity categories = next(policy, Book_Activity.class);
        row(categories.bookRecycler, 0).performClick();

        // Picking a category opens a dialog listing its groups.
        RecyclerView groups = sheet(categories).findViewById(R.id.rc_conconsion);
        row(groups, 1).performClick();
        Book2_Activity books = next(categories, Book2_Activity.class);
        assertEquals("قراردادها", ((TextView) books.findViewById(R.id.txt_title_judgment)).getText().toString());
        View book = row(books.bookRecycler, 0);
        assertEquals("ناصر کاتوزیان", text(book, R.id.txt_author_book).getText().toString());
        book.findViewById(R.id.txt_show_link).performClick();

        Redirect_Activity web = next(books, Redirect_Activity.class);
        assertEquals("قواعد عمومی قراردادها", web.titleText.getText().toString());
        // The book link opens inside the web screen rather than an external browser.
        assertEquals("https://app.example/books/gharardad.pdf", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void conventionsOpenFromTheGroupDialog() {
        Policy_Activity policy = start(Policy_Activity.class);
        click(policy, R.id.txt_convaonsion);
        Bravolio_Activity categories = next(policy, Bravolio_Activity.class);
        row(categories.recycler, 0).performClick();

        RecyclerView groups = sheet(categories).findViewById(R.id.rc_conconsion);
        row(groups, 1).performClick();
        // Choosing a group dismisses the dialog; idle so the removal has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(categories.getSupportFragmentManager().getFragments().isEmpty());

        Convonsion2_Activity items = next(categories, Convonsion2_Activity.class);
        View item = row(items.recycler, 0);
        assertTrue(text(item, R.id.txt_content_judgment).getText().toString().contains("منافع عالیه کودک"));
        item.findViewById(R.id.img_share_privacy).performClick();
        Intent share = shadowOf(items).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("ماده ۳\n"));
    }

    @Test
    public void unifiedPrecedentVotesOfTheChosenYear() {
        Policy_Activity policy = start(Policy_Activity.class);
        click(policy, R.id.txt_arayeh_vahdat);
        View sheet = sheet(policy);
        View panel = sheet.findViewById(R.id.lnr_hoghghi);
        sheet.findViewById(R.id.txt_arayeh_hoghighi).performClick();
        // The panel stays hidden until its heading is tapped, and the year item is inside it.
        assertEquals(View.VISIBLE, panel.getVisibility());
        sheet.findViewById(R.id.txt_arayeh_hoghighi_66).performClick();

        ArayaVahdat_Activity votes = next(policy, ArayaVahdat_Activity.class);
        View vote = row(votes.recyclerView, 0);
        assertEquals(1, rows(votes.recyclerView));
        assertEquals("۱۳۶۶/۰۵/۰۷", text(vote, R.id.txt_title_three).getText().toString());
    }

    @Test
    public void legalNeedsFileIsHandedToTheDownloadManager() {
        Policy_Activity policy = start(Policy_Activity.class);
        click(policy, R.id.txt_declatation);
        sheet(policy).findViewById(R.id.type_1).performClick();

        Niyazhaye_Hoghoghi files = next(policy, Niyazhaye_Hoghoghi.class);
        View file = row(files.list, 1);
        assertEquals(2, rows(files.list));
        assertEquals("دادخواست الزام به تنظیم سند", text(file, R.id.txt_download).getText().toString());
        file.performClick();

        DownloadManager downloads = (DownloadManager) files.getSystemService(Context.DOWNLOAD_SERVICE);
        // One tap queues exactly one download request, for the file's own address.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals("https://app.example/files/dadkhast-sanad.pdf", shadowOf(request).getUri().toString());
    }

    private static void search(Terminology_Activity terms, String text) {
        click(terms, R.id.img_search_);
        View dialog = sheet(terms);
        ((EditText) dialog.findViewById(R.id.edt_search_dialog)).setText(text);
        dialog.findViewById(R.id.btn_search).performClick();
    }

    @Test
    public void terminologySearchesWithinTheLetterAndClearsTheFilter() {
        Policy_Activity policy = start(Policy_Activity.class);
        click(policy, R.id.txt_terminology);
        row(sheet(policy).findViewById(R.id.rc_terminology), 0).performClick();
        TerminologyBottomSheet letters = (TerminologyBottomSheet) policy.getSupportFragmentManager().getFragments().get(0);
        // The letter list may repeat letters; distinct counts 32 different ones.
        assertEquals(32, letters.terms.stream().map(letter -> letter.term).distinct().count());

        Terminology_Activity terms = next(policy, Terminology_Activity.class);
        assertEquals("آ", ((TextView) terms.findViewById(R.id.txt_title_judgment)).getText().toString());
        waitUntil(() -> rows(terms.termList) == 2);

        search(terms, "ابراء");
        waitUntil(() -> terms.cancelFilterText.getVisibility() == View.VISIBLE);
        assertEquals(1, rows(terms.termList));
        assertEquals("ساقط کردن حق دینی به وسیله داین.", text(row(terms.termList, 0), R.id.txt_content_judgment).getText().toString());

        // a search with no match shows the empty view alone, not the last result under it
        search(terms, "ناموجود");
        waitUntil(() -> terms.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(terms.termList));
        // The adapter count alone could be 0 while old rows are still attached; no child views
        // means none are left.
        assertEquals(0, terms.termList.getChildCount());

        click(terms, R.id.txt_cancel_filter);
        // Cancelling restores the full letter list and hides both the cancel link and the empty
        // view.
        waitUntil(() -> rows(terms.termList) == 2);
        assertEquals(View.GONE, terms.cancelFilterText.getVisibility());
        assertEquals(View.GONE, terms.emptyLayout.getVisibility());
    }

    @Test
    public void emptySearchTextIsRefused() {
        // Only the letter extra is given, which is enough to open the term list.
        Intent intent = new Intent().putExtra("type", "ب")
                .setClassName("com.miterel.myapplication", Terminology_Activity.class.getName());
        Terminology_Activity terms = Robolectric.buildActivity(Terminology_Activity.class, intent).setup().get();
        click(terms, R.id.img_search_);
        View dialog = sheet(terms);
        dialog.findViewById(R.id.btn_search).performClick();
        assertEquals("مقداری وارد کنید", ((EditText) dialog.findViewById(R.id.edt_search_dialog)).getError().toString());
        // Empty text sets an error on the field, and no filter is applied.
        assertEquals(View.GONE, terms.cancelFilterText.getVisibility());
    }

    @Test
    public void backClosesEachScreen() {
        for (Class<? extends Activity> screen : List.of(Policy_Activity.class, Judge_Activity.class,
                Judge2_Activity.class, Judge3_Activity.class, Judge4_Activity.class, Renbevik_Activity.class,
                Teorism2_Activity.class, Book_Activity.class, Book2_Activity.class, Redirect_Activity.class,
                Bravolio_Activity.class, Convonsion2_Activity.class, ArayaVahdat_Activity.class,
                Niyazhaye_Hoghoghi.class, Terminology_Activity.class)) {
            Activity activity = open(screen);
            click(activity, R.id.imgBack);
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void failedRequestShowsEachScreensError() throws IOException {
        // With the backend stopped, every request below fails to connect.
        screens.backend.stop();
        // the screens that close on a failed load, with their fixed message
        Map<Class<? extends Activity>, String> closing = Map.of(
                Judge3_Activity.class, "خطایی رخ داده", Teorism2_Activity.class, "خطایی رخ داده",
                Terminology_Activity.class, "خطا در ارتباط با سرور");
        for (Class<? extends Activity> screen : List.of(Judge_Activity.class, Judge3_Activity.class,
                Renbevik_Activity.class, Teorism2_Activity.class, Book_Activity.class, Book2_Activity.class,
                Bravolio_Activity.class, Convonsion2_Activity.class, ArayaVahdat_Activity.class,
                Niyazhaye_Hoghoghi.class, Terminology_Activity.class)) {
            // Clear earlier toasts, so the latest toast comes from this screen.
            ShadowToast.reset();
            Activity activity = open(screen);
            View loading = activity.findViewById(R.id.lnr_load_page);
            // The loading view is hidden on failure as well as on success.
            waitUntil(() -> loading.getVisibility() == View.GONE);
            // Only the screens in the map close. The others stay open with their loading hidden.
            assertEquals(screen.getSimpleName(), closing.containsKey(screen), activity.isFinishing());
            if (closing.containsKey(screen)) {
                assertEquals(closing.get(screen), ShadowToast.getTextOfLatestToast());
            }
        }

        // a server error carries no message of its own
        HttpServer failing = answering(500, "", new AtomicInteger());
        // Set before opening the screen so its request goes to the failing server.
        System.setProperty("api.base.url", url(failing));
        Activity votes = open(ArayaVahdat_Activity.class);
        waitUntil(() -> votes.findViewById(R.id.lnr_load_page).getVisibility() == View.GONE);
        // Stopped only after the load has finished, so that failure alone produced the toast.
        failing.stop(0);
        assertEquals("خطا در ارتباط با سرور", ShadowToast.getTextOfLatestToast());
    }
}
