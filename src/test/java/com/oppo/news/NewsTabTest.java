/*
 * Checks the news channel pages against the bundled content/news.json asset. A channel page
 * fragment is added to a bare activity, and the test waits until an InfoListFragment under it
 * shows rows. It then compares each row's first text with the first ten item titles of the
 * matching channel. Finding the list walks the page's child fragments and, for a top-level page,
 * the activity's other fragments as well. The second test adds and removes pages in sequence, so
 * late answers for a removed page run while the test is still going.
 */
package com.oppo.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.content.info.InfoListFragment;
import com.oppo.news.fragment.BaiduNewsContentFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

/** The news tab's channel pages list the news replacement's items of their channel. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    @Test
    public void newsTabListsItemsByChannel() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The asset is read from the app's own assets, so the expected titles come from the same
        // data the pages are served.
        JSONArray channels = new JSONObject(readAsset(activity, "content/news.json")).getJSONArray("channels");

        // The tab itself (BaiduNewsListFragment.newInstance, as MainViewModel makes it) cannot be built here: its tab
        // colours are hidden strings, blank in this build, and Color.parseColor("") throws. Its channel pages are
        // BaiduNewsContentFragment.newInstance(channel, false, lazyLoad), as it makes them.
        // The tab's hidden channel id is blank: the replacement serves its first channel for it.
        BaiduNewsContentFragment first = BaiduNewsContentFragment.newInstance(StringDecoder.decode(""), false, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, first).commitNow();
        // titles() takes at most 10 titles, the page size compared here, and fewer only if the
        // channel has fewer.
        assertEquals(titles(channels.getJSONObject(0), 10), waitForTitles(first));

        // A channel page asked for another channel lists that channel's items.
        String second = channels.getJSONObject(1).getString("id");
        // Channel 1's id is passed explicitly, so the page must list that channel's items and not
        // the first channel's.
        BaiduNewsContentFragment page = BaiduNewsContentFragment.newInstance(second, false, true);
        // replace takes the first page out of the container before the second goes in.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        assertEquals(titles(channels.getJSONObject(1), 10), waitForTitles(page));
    }

    @Test
    public void aPageLeftBeforeItsNewsOrItsLoadingEndIsLeftAlone() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaiduNewsContentFragment early = BaiduNewsContentFragment.newInstance(StringDecoder.decode(""), false, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, early).commitNow();
        // The page is removed right after it is added, while its load may still be pending; the
        // test has no assertions, so it passes unless handling that late answer throws.
        activity.getSupportFragmentManager().beginTransaction().remove(early).commitNow();

        // the same loader answers in order: once this page lists its news, the left page's answer has come too
        BaiduNewsContentFragment late = BaiduNewsContentFragment.newInstance(StringDecoder.decode(""), false, true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, late).commitNow();
        waitForTitles(late);
        activity.getSupportFragmentManager().beginTransaction().remove(late).commitNow();
        // Runs main-looper tasks due within the next two seconds, so any late callback for either
        // removed page executes inside the test, where an exception would fail it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * Makes up to 200 attempts 20 ms apart. Once a list has items, it is measured and laid out at
     * exactly 1080 by 20000 px so that all rows attach. The first child of each row is read as a
     * TextView, and any other view there throws ClassCastException.
     */
    private static List<String> waitForTitles(Fragment host) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            RecyclerView list = findList(host);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                List<String> result = new ArrayList<>();
                for (int p = 0; p < list.getChildCount(); p++) {
                    ViewGroup row = (ViewGroup) list.getChildAt(p);
                    result.add(((TextView) row.getChildAt(0)).getText().toString());
                }
                return result;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no news list shown");
    }

    /**
     * Returns the first InfoListFragment whose root view is itself a RecyclerView, or null until
     * one is attached.
     */
    private static RecyclerView findList(Fragment host) {
        for (Fragment child : allFragments(host)) {
            if (child instanceof InfoListFragment && child.getView() instanceof RecyclerView) {
                return (RecyclerView) child.getView();
            }
        }
        return null;
    }

    /**
     * Walks child fragment managers depth-first, but only for added fragments. For a host with no
     * parent, it also takes every other added fragment in the activity and their direct children,
     * one level only.
     */
    private static List<Fragment> allFragments(Fragment host) {
        List<Fragment> result = new ArrayList<>();
        if (host.isAdded()) {
            for (Fragment child : host.getChildFragmentManager().getFragments()) {
                result.add(child);
                result.addAll(allFragments(child));
            }
        }
        // ViewPager2's FragmentStateAdapter adds its pages to the activity's fragment manager.
        if (host.getActivity() != null && host.getParentFragment() == null) {
            for (Fragment other : host.getActivity().getSupportFragmentManager().getFragments()) {
                if (other != host && other.isAdded()) {
                    result.add(other);
                    for (Fragment child : other.getChildFragmentManager().getFragments()) {
                        result.add(child);
                    }
                }
            }
        }
        return result;
    }

    /**
     * An empty channel fails the assertion here, so an empty list can never pass as a match.
     */
    private static List<String> titles(JSONObject channel, int pageSize) throws Exception {
        JSONArray items = channel.getJSONArray("items");
        List<String> result = new ArrayList<>();
        for (int i = 0; i < Math.min(pageSize, items.length()); i++) {
            result.add(items.getJSONObject(i).getString("title"));
        }
        assertTrue(result.size() > 0);
        return result;
    }

    /**
     * The asset is decoded as UTF-8 so the Chinese titles compare equal; readAllBytes needs Java 9
     * or later.
     */
    private static String readAsset(FragmentActivity activity, String name) throws Exception {
        try (InputStream in = activity.getAssets().open(name)) {
            assertNotNull(in);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
