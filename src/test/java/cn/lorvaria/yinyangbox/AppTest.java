/*
 * Runs the app under Robolectric against a GuideServer loaded from guide.json, which is started
 * before each test and stopped after it. Each test opens activities, drives the main looper and
 * reads the on-screen texts through await, which polls until a condition holds. The tests cover
 * the home tiles and their intents, channel-dependent tiles, grid paging and search, empty and
 * failed fetches, detail pages, section tabs, gift ordering, web pages and the app list's download
 * button.
 */
package cn.lorvaria.yinyangbox;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import standin.GuideServer;

/**
 * Native graphics lets startsToTheNineTiles draw the real screen into a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
	/**
	 * The tile texts the home screen must show, in the same order as the layout_1 to layout_9 ids
	 * that the tile test clicks.
	 */
	private static final List<String> TILES = Arrays.asList("每日更新", "式神", "御魂图鉴", "式神攻略", "新手指南", "系统玩法", "副本攻略", "游戏视频", "游戏攻略");
	/**
	 * A fresh server for each test, so articles added by addArticle do not carry over to other
	 * tests.
	 */
	private GuideServer server;

	@Before
	public void startServer() throws Exception {
		server = new GuideServer(GuideServer.DIR + "guide.json");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The start: the launcher's screen, saved to target/home.png, and the texts it shows. */
	@Test
	public void startsToTheNineTiles() throws Exception {
		// setup drives the activity through create, start and resume, so the home fragment is
		// attached before any texts are read.
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// containsAll ignores order and any extra texts, so the wait ends once all nine tile texts
		// are shown.
		List<String> texts = await(home, t -> t.containsAll(TILES));
		View screen = home.getWindow().getDecorView();
		// Measures and lays out the window by hand at 480 by 800, so the bitmap draws a laid-out
		// tree of that size.
		screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		screen.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the stream fails if the target folder
		// does not exist.
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The screen shows: " + texts);
	}

	@Test
	public void eachTileOpensItsPageWithItsExtras() throws Exception {
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		List<String> opened = new ArrayList<String>();
		// Clicks tiles layout_1 to layout_9 in order and records each started intent through
		// describe.
		for (int i = 1; i <= 9; i++) {
			opened.add(describe(click(home, "layout_" + i)));
		}
		// Tile 2 carries no extras, so describe prints 0 and two nulls. Tiles 3 and 8 carry no
		// type extra, so they print null there.
		assertEquals(Arrays.asList("NewsRaidersPage 36293 typeid 每日更新", "ShiShenPage 0 null null",
				"TujianPage 38082 null 御魂图鉴", "NewsRaidersPage 38080 typeid 式神攻略", "NewsRaidersPage 38090 typeid 新手指南",
				"NewsRaidersPage 38092 typeid 系统玩法", "NewsRaidersPage 38094 typeid 副本攻略", "VideoListPage 36297 null 游戏视频",
				"NewsRaidersPage 36295 typeid 游戏攻略"), opened);
	}

	@Test
	public void lenovoAndJifengChannelsChangeTileSeven() throws Exception {
		// Edits the meta-data bundle that Robolectric keeps for the app, so activities built
		// afterwards see the new channel value.
		Bundle metaData = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData;
		metaData.putString("UMENG_CHANNEL", "lenovo");
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With the first channel value, the xwzx image shows icon_10 and tile 7 starts
		// PhoneassistCollection.
		assertEquals(R.drawable.icon_10, shadowOf(((ImageView) home.findViewById(R.id.xwzx)).getDrawable()).getCreatedFromResId());
		assertEquals(PhoneassistCollection.class.getName(), click(home, "layout_7").getComponent().getClassName());

		metaData.putString("UMENG_CHANNEL", "jifeng");
		// A second home is built after the value changes. Its tile 7 now starts GGWebActivity with
		// a web title and address.
		Intent web = click(Robolectric.buildActivity(MainActivity.class).setup().get(), "layout_7");
		assertEquals(GGWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("游戏推荐 http://h5.gamestore.example/html.php?gid=7", web.getStringExtra("webtitle") + " " + web.getStringExtra("weburl"));
	}

	@Test
	public void gridLoadsPageOneThenPageTwoAtItsEnd() throws Exception {
		// Adds 45 articles under typeid 777, with aids 101 to 145.
		for (int aid = 101; aid <= 145; aid++) {
			addArticle(aid, "item" + aid, 777);
		}
		Activity page = open(NewsRaidersPage.class, "typeid", 777, "type", "typeid");
		// The grid lists the highest aid first. Page 1 holds the 20 items from 145 down to 126, so
		// item125 is not shown yet.
		List<String> texts = await(page, t -> t.contains("item145"));
		GridView grid = page.findViewById(R.id.grid_tongyong);
		assertEquals(20, grid.getCount());
		assertFalse(texts.contains("item125"));
		// A second scroll event while page 2 is on its way asks for no further page.
		scrollToEnd(grid);
		// State 0 is the idle scroll state, the event that triggers the next page.
		shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, 0);
		// Page 2 brings items 125 down to 106, which makes 40.
		await(page, t -> grid.getCount() >= 40);
		// Sleeps and idles again so that a third page would have time to arrive if the extra
		// scroll event had asked for one.
		Thread.sleep(500);
		shadowOf(getMainLooper()).idle();
		assertEquals(40, grid.getCount());
		// A third scroll brings the last 5 items, 105 down to 101, for a total of 45. Position 44
		// is therefore item101.
		scrollToEnd(grid);
		await(page, t -> grid.getCount() == 45);
		assertEquals("item101", ((cn.lorvaria.yinyangbox.data.NewsRaiders) grid.getItemAtPosition(44)).getTitle());
	}

	@Test
	public void emptyAnswersAndFailedFetchesShowNoResultOrFailure() throws Exception {
		// typeid 999 has no articles, so the grid shows the no-result text.
		await(open(NewsRaidersPage.class, "typeid", 999, "type", "typeid"), t -> t.contains("暂无结果"));
		// The detail fetch for aid 4040 fails, and the body shows the failure text.
		await(open(NewsDetailActivity.class, "aid", 4040, "litpic", "http://pic.guidebox.example/cover.png"), t -> t.contains("加载失败"));
		// Once the server stops, a grid fetch ends with the no-result text and the app list ends
		// with the failure text.
		server.stop();
		await(open(NewsRaidersPage.class, "typeid", 36293, "type", "typeid"), t -> t.contains("暂无结果"));
		await(open(PhoneassistCollection.class), t -> t.contains("加载失败"));
	}

	@Test
	public void gridClickOpensTheDetailWithItsBody() throws Exception {
		Activity page = open(NewsRaidersPage.class, "typeid", 36293, "type", "typeid", "title", "每日更新");
		// The title extra shows on screen along with the first article's title.
		assertTrue(await(page, t -> t.contains("版本更新公告")).contains("每日更新"));
		GridView grid = page.findViewById(R.id.grid_tongyong);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent detail = shadowOf(page).getNextStartedActivity();
		// The click on position 0 starts a detail intent carrying that item's aid, which is 2
		// here.
		assertEquals(2, detail.getIntExtra("aid", 0));
		// Building the detail from that same intent shows the body fetched for aid 2.
		await(Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get(), t -> t.contains("版本更新公告的正文"));
	}

	@Test
	public void tujianSearchReplacesTheGridAndPagesItsResults() throws Exception {
		for (int aid = 101; aid <= 150; aid++) {
			// Even aids get one keyword and odd aids the other, so each keyword matches 25 of the
			// 50 articles.
			addArticle(aid, (aid % 2 == 0 ? "破势 " : "针女 ") + aid, 38082);
		}
		Activity page = open(TujianPage.class, "sid", 38082, "title", "御魂图鉴");
		GridView grid = page.findViewById(R.id.grid_tongyong);
		// The two highest aids, 150 and 149, are on page 1.
		await(page, t -> t.contains("针女 149") && t.contains("破势 150"));
		scrollToEnd(grid);
		// Scrolling to the end adds page 2, for 40 items.
		await(page, t -> grid.getCount() == 40);
		((TextView) page.findViewById(R.id.tujian_keyword)).setText("破势");
		// A search replaces the grid's items instead of adding to them, so the odd-aid item drops
		// out.
		page.findViewById(R.id.tujian_search).performClick();
		await(page, t -> !t.contains("针女 149") && t.contains("破势 150"));
		// The next page is page 2 of the search: the other 6 items with 破势.
		scrollToEnd(grid);
		// 26 is the search's 20 on page 1 plus 6.
		await(page, t -> grid.getCount() == 26);
		((TextView) page.findViewById(R.id.tujian_keyword)).setText("Nothing");
		page.findViewById(R.id.tujian_search).performClick();
		// A search with no match shows the no-result text and hides the grid.
		await(page, t -> t.contains("暂无结果"));
		assertFalse(grid.isShown());
	}

	@Test
	public void eachTabListsItsOwnItems() throws Exception {
		// Adds twenty articles for the R tab under typeid 38084, with aids 101 to 120.
		for (int aid = 101; aid <= 120; aid++) {
			addArticle(aid, "R级 " + aid, 38084);
		}
		Activity shiShen = open(ShiShenPage.class);
		ViewPager pager = shiShen.findViewById(R.id.tab_pager);
		// The fourth entry returns to tab 0 (i % 3 is 0), so its paging is checked again after the
		// pager has moved away and back.
		String[] items = {"R级 120", "SR级 妖狐", "SSR级 茨木童子", "R级 120"};
		for (int i = 0; i < items.length; i++) {
			pager.setCurrentItem(i % 3);
			final String item = items[i];
			await(shiShen, t -> t.contains(item));
			if (i % 3 == 0) {
				// The R tab's end brings its page 2, also once its view is made anew.
				GridView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.grid_tongyong);
				scrollToEnd(grid);
				// 21 is one more than page 1's 20.
				await(shiShen, t -> grid.getCount() == 21);
			}
		}
		await(open(VideoListPage.class, "sid", 36297, "title", "游戏视频"), t -> t.contains("游戏视频") && t.contains("式神演示视频"));
		// Formations ask by typeid=, practical guides by arcenumid=.
		await(open(SectionPage.class, "section", 2), t -> t.contains("最新阵型一"));
		await(open(SectionPage.class, "section", 3), t -> t.contains("新手入门资料"));
	}

	@Test
	public void menuOpensEachSectionWithItsTabs() throws Exception {
		Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// RoboMenu collects the items that onCreateOptionsMenu adds, without a real menu.
		RoboMenu menu = new RoboMenu();
		home.onCreateOptionsMenu(menu);
		// The first tab title each section shows, indexed like SECTIONS.
		String[] firstTabs = {"医师", "防御设施", "最新阵型", "新手入门", "全部视频", "热门推荐", "触手"};
		for (int i = 0; i < firstTabs.length; i++) {
			home.onOptionsItemSelected(menu.getItem(i));
			// Selecting item i starts SectionPage. The started intent is then built into that
			// activity to check its title and first tab.
			Intent section = shadowOf(home).getNextStartedActivity();
			final String title = menu.getItem(i).getTitle().toString(), tab = firstTabs[i];
			await(Robolectric.buildActivity(SectionPage.class, section).setup().get(), t -> t.contains(title) && t.contains(tab));
		}
		// The seventh item is the last SECTIONS entry.
		assertEquals("直播", menu.getItem(6).getTitle());
	}

	@Test
	public void giftTabsListByHitsAndByDate() throws Exception {
		Activity gifts = open(SectionPage.class, "section", 5);
		// Waits until one pack title appears twice, once in each gift tab on screen.
		List<String> texts = await(gifts, t -> Collections.frequency(t, "节日礼包") == 2);
		// Keeps only the three pack titles, in screen order. The hot tab's order comes first, then
		// the newest-first tab's.
		texts.retainAll(Arrays.asList("新手礼包", "周年礼包", "节日礼包"));
		assertEquals(Arrays.asList("周年礼包", "新手礼包", "节日礼包", "节日礼包", "周年礼包", "新手礼包"), texts);
		GridView hot = gifts.findViewById(R.id.grid_tongyong);
		hot.performItemClick(hot.getChildAt(0), 0, 0);
		// The first item in the hot grid has aid 20.
		assertEquals(20, shadowOf(gifts).getNextStartedActivity().getIntExtra("aid", 0));
	}

	@Test
	public void webPagesLoadTheirUrl() throws Exception {
		Activity live = open(SectionPage.class, "section", 6);
		// The live section's page loads its address straight away, so no wait comes before the
		// check.
		assertEquals("http://chushou.tv/gamezone/tcsdzz.htm", shadowOf(find(live.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
		Activity web = open(GGWebActivity.class, "webtitle", "游戏推荐", "weburl", "http://h5.gamestore.example/html.php?gid=7");
		// Waiting for the title ensures the fragment has been added before the WebView is looked
		// up.
		await(web, t -> t.contains("游戏推荐"));
		assertEquals("http://h5.gamestore.example/html.php?gid=7", shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
	}

	@Test
	public void collectionListsAppsAndDownloadOpensTheirUrl() throws Exception {
		Activity apps = open(PhoneassistCollection.class);
		await(apps, t -> t.contains("棋牌大厅") && t.contains("消除乐园"));
		// findViewById returns the first download button, which is on the row of app 101. The
		// started view intent carries that app's id and token.
		apps.findViewById(R.id.download_btn_xiazai).performClick();
		Intent download = shadowOf(apps).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("https://marketapi.appstore.example/index.php?m=android&a=download&aid=101&token=t101", download.getDataString());
	}

	/** Adds an article with the cover picture to the stand-in server's data. */
	private void addArticle(int aid, String title, int typeid) throws JSONException {
		// Every added article gets the same cover picture address and is filed under the given
		// typeid.
		server.data.getJSONArray("articles").put(new JSONObject().put("aid", aid).put("title", title).put("litpic", "http://pic.guidebox.example/cover.png").put("typeid", typeid));
	}

	/** Starts activity with the extras given as name, value pairs. */
	private static Activity open(Class<? extends Activity> activity, Object... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
		// An Integer value becomes an int extra and anything else becomes a String extra, so a
		// value of any other type fails the cast.
		for (int i = 0; i < extras.length; i += 2) {
			if (extras[i + 1] instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
			} else {
				intent.putExtra((String) extras[i], (String) extras[i + 1]);
			}
		}
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Scrolls the grid to its last item and ends the scroll, as a user's fling does. */
	private static void scrollToEnd(GridView grid) {
		// Selecting the last item scrolls the grid to its end. Idling lets the layout settle
		// before the idle scroll state is delivered by hand.
		grid.setSelection(grid.getCount() - 1);
		shadowOf(getMainLooper()).idle();
		shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, 0);
	}

	/** Clicks the home tile with that id name and returns the intent it started. */
	private static Intent click(Activity home, String tile) {
		home.findViewById(home.getResources().getIdentifier(tile, "id", home.getPackageName())).performClick();
		// Idles the main looper for a second so that a start posted after a click delay has run.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		return shadowOf(home).getNextStartedActivity();
	}

	private static String describe(Intent intent) {
		// Drops the leading dot of the short class name and reads typeid, falling back to sid and
		// then 0. For example, it prints "NewsRaidersPage 36293 typeid 每日更新".
		return intent.getComponent().getShortClassName().substring(1) + " " + intent.getIntExtra("typeid", intent.getIntExtra("sid", 0))
				+ " " + intent.getStringExtra("type") + " " + intent.getStringExtra("title");
	}

	/** Runs the main looper until the texts on the activity's screen pass done; fails after 10 s. */
	private static List<String> await(Activity activity, Predicate<List<String>> done) throws InterruptedException {
		List<String> texts = null;
		// Runs 200 rounds of 50 ms of looper time plus 50 ms of real sleep. The sleep lets answers
		// from the network threads arrive.
		for (int i = 0; i < 200; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
			texts = new ArrayList<String>();
			collect(activity.getWindow().getDecorView(), texts);
			if (done.test(texts)) {
				return texts;
			}
			Thread.sleep(50);
		}
		// On timeout, the message lists the last texts that were read.
		fail("The screen shows " + texts);
		return null;
	}

	private static void collect(View view, List<String> texts) {
		// Only shown text views count, so hidden grids and gone hints are left out. Each text is
		// trimmed.
		if (view instanceof TextView && view.isShown()) {
			texts.add(((TextView) view).getText().toString().trim());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	private static <T extends View> T find(View view, Class<T> type) {
		// Searches depth first and returns the first match, or null if there is none.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
