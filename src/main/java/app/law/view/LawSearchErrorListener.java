package app.law.view;

import android.view.View;

/**
 * On failure only the spinners are hidden. The lists and counts stay cleared from the click.
 */
public class LawSearchErrorListener implements g.c.b.q.a {
    public final TitleSearchFragment fragment;

    public LawSearchErrorListener(TitleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.c.b.u error) {
        fragment.ghavaninProgress.setVisibility(View.GONE);
        fragment.convonsionProgress.setVisibility(View.GONE);
    }
}
