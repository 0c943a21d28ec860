/*
 * Tests each Self block of the bundled page 200, opened the way the app opens it. Every test opens
 * the page afresh through SelfPages and looks up the block by class. A block that talks to the
 * backend is polled with AppHost.waitFor until its data arrives. Started activities are read back
 * as intents from DynPages.nextStarted. file, shows, pageTitled and detailId are small lookups
 * shared by the tests.
 */
package cn.cyrenia.vertify.activity.free.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.widget.Mp4VideoView;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.free.dyn.DynLocation3013Act;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppHost;
import testsupport.DynPages;
import testsupport.SelfPages;
import unnamed.Self720Renderer;

/**
 * The Self blocks of the bundled page 200, opened from the start page as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfBlocksTest {

	/** Page 200's animation plays on its own thread until the page pauses. */
	@After
	public void leave() {
		// Runs after every test, passed or failed, so no page or thread of one test carries into
		// the next.
		AppHost.leave();
	}

	/**
	 * Gives the absolute path of a resource file, the form the blocks use for local files.
	 */
	private static String file(String name) {
		return HQCHApplication.instance.getResourceDir() + File.separator + name;
	}

	private static boolean shows(ImageView view, String name) {
		return SelfPages.shows(view, name);
	}

	@Test
	public void textButtonOpensItsPage() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfButtonView button = SelfPages.block(page, SelfButtonView.class);
		assertEquals("列表、九宫格与传送门", button.getText().toString());
		SelfPages.tap(button);
		// Tapping the button switches the shown page to 201.
		assertEquals("201", SelfPages.pageShown());
	}

	@Test
	public void imageButtonShowsItsPictureAndOpensItsPage() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfImageView image = SelfPages.block(page, SelfImageView.class);
		assertTrue(shows(image, "self_img.png"));
		SelfPages.tap(image);
		assertEquals("100", SelfPages.pageShown());
	}

	@Test
	public void startImageWaitsForTheLocationAndOpensThatCitysHome() throws Exception {
		SelfPages.start();
		// the image is a start image on the client's start page, and the client picks the city at start
		Main.clientBaseVo.setnPageId("200");
		Main.clientBaseVo.setOnStartCitySwitch(1);
		SelfImageView image = SelfPages.block(SelfPages.show("200"), SelfImageView.class);
		SelfPages.tap(image);
		// Right after the tap the page is still 200, because the image waits for the location
		// before opening anything.
		assertEquals("page_200.json", SelfPages.shown().getIntent().getStringExtra("pageJson"));

		// the location (city 131) comes back as a broadcast; the city's home page in fun_3013.json is 100
		AppHost.waitFor(() -> "page_100.json".equals(SelfPages.shown().getIntent().getStringExtra("pageJson")));
		assertEquals("北京市", HQCHApplication.mHelper.getUserSelectCityName());
	}

	@Test
	public void singleAndMultiLineTexts() throws Exception {
		FreeAct page = SelfPages.open("200");
		TextView single = SelfPages.block(page, SelfSignLineTextView.class);
		assertEquals("单行文字：欢迎使用掌上城市", single.getText().toString());
		assertEquals(1, single.getMaxLines());
		TextView multi = SelfPages.block(page, SelfMultLineTextView.class);
		assertTrue(multi.getText().toString().startsWith("多行文字："));
		assertTrue(multi.getMaxLines() > 1);
	}

	@Test
	public void videoTileOpensTheMp4PlayerWhichPlaysAndPauses() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfPages.block(page, SelfMp4View.class).performClick();
		Intent intent = DynPages.nextStarted();
		assertEquals(Mp4PlayerActivity.class.getName(), intent.getComponent().getClassName());
		// The player gets the absolute path of the clip in the resource directory, not a URL.
		assertEquals(file("self_demo.mp4"), intent.getStringExtra("videourl"));

		ActivityController<Mp4PlayerActivity> player = Robolectric.buildActivity(Mp4PlayerActivity.class, intent).setup();
		Mp4VideoView video = Mp4PlayerActivity.getVideoView(player.get());
		// There is no real surface under the test, so its creation is signalled by hand. Playback
		// must then have started and the loading view be gone.
		AppHost.surfaceCreated(video);
		assertEquals(View.GONE, Mp4PlayerActivity.getLoadingView(player.get()).getVisibility());
		assertTrue(video.isPlaying());
		Mp4PlayerActivity.getPlayButton(player.get()).performClick();
		assertFalse(video.isPlaying());
		player.pause().stop().destroy();
	}

	@Test
	public void audioButtonPlaysAndPauses() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfMp3View audio = SelfPages.block(page, SelfMp3View.class);
		// The icon shows play while stopped and pause while playing. The toast check makes sure no
		// playback failure was reported.
		assertTrue(shows(audio, "self_play.png"));
		audio.performClick();
		assertTrue(shows(audio, "self_pause.png"));
		assertNotEquals("音频无法播放", ShadowToast.getTextOfLatestToast());
		audio.performClick();
		assertTrue(shows(audio, "self_play.png"));
	}

	@Test
	public void animationPlaysItsFrames() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfAnimaView anima = SelfPages.block(page, SelfAnimaView.class);
		assertTrue(shows(anima, "self_f1.png"));
		// Frames must come in order f1, f2, f3 and then wrap back to f1.
		AppHost.waitFor(() -> shows(anima, "self_f2.png"));
		AppHost.waitFor(() -> shows(anima, "self_f3.png"));
		AppHost.waitFor(() -> shows(anima, "self_f1.png"));
		// Stops the frame thread at once rather than leaving it to the page's pause.
		anima.onDestroy();
	}

	@Test
	public void dragTurnsThe360Frames() throws Exception {
		FreeAct page = SelfPages.open("200");
		Self360View view = SelfPages.block(page, Self360View.class);
		ImageView image = DynPages.find(view, ImageView.class);
		assertTrue(shows(image, "self_f1.png"));
		// From x 200, moving left by 50 turns to f2 and moving back to 200 returns to f1; the
		// vertical part of the drag changes nothing.
		SelfPages.touch(image, MotionEvent.ACTION_DOWN, 200, 10);
		SelfPages.touch(image, MotionEvent.ACTION_MOVE, 150, 40);
		assertTrue(shows(image, "self_f2.png"));
		SelfPages.touch(image, MotionEvent.ACTION_MOVE, 200, 80);
		assertTrue(shows(image, "self_f1.png"));
		SelfPages.touch(image, MotionEvent.ACTION_UP, 200, 80);
		// a level drag turns it too
		SelfPages.touch(image, MotionEvent.ACTION_DOWN, 200, 10);
		SelfPages.touch(image, MotionEvent.ACTION_MOVE, 150, 10);
		assertTrue(shows(image, "self_f2.png"));
		SelfPages.touch(image, MotionEvent.ACTION_UP, 150, 10);
	}

	@Test
	public void panoramaTurnsWithTheFinger() throws Exception {
		FreeAct page = SelfPages.open("200");
		Self720View view = SelfPages.block(page, Self720View.class);
		List<Float> turns = new ArrayList<>();
		// a GL that keeps the angle the ball is turned by around the vertical axis
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class}, (p, m, a) -> {
			if (m.getName().equals("glRotatef") && (Float) a[2] == 1f) {
				turns.add((Float) a[0]);
			}
			return null;
		});
		Self720Renderer renderer = Self720View.getRenderer(view);
		// The renderer is driven by hand on a 320 by 120 view; the first frame records the
		// starting 180.
		renderer.onSurfaceCreated(gl, null);
		renderer.onSurfaceChanged(gl, 320, 120);
		renderer.onDrawFrame(gl);
		// A drag of 100 px to the right, in two moves of 50, lowers the angle by 56.25 to 123.75
		// on the next frame.
		SelfPages.touch(view, MotionEvent.ACTION_DOWN, 100, 50);
		SelfPages.touch(view, MotionEvent.ACTION_MOVE, 150, 50);
		SelfPages.touch(view, MotionEvent.ACTION_MOVE, 200, 50);
		SelfPages.touch(view, MotionEvent.ACTION_UP, 200, 50);
		renderer.onDrawFrame(gl);
		// 100 px of a 320 px wide view turn it by 100 * 180 / 320 degrees
		assertEquals(Arrays.asList(180f, 180f - 56.25f), turns);
	}

	@Test
	public void richTextShowsItsHtml() throws Exception {
		FreeAct page = SelfPages.open("200");
		TextView rich = SelfPages.block(page, SelfRichTextView.class);
		Spanned text = (Spanned) rich.getText();
		assertEquals("富文本：红色文字", text.toString());
		// The first three characters carry exactly one StyleSpan from the block's HTML.
		assertEquals(1, text.getSpans(0, 3, StyleSpan.class).length);
	}

	@Test
	public void webBlockLoadsItsPageFromTheResourceDirectory() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfWebView web = SelfPages.block(page, SelfWebView.class);
		assertEquals("file://" + file("self_web.html"), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void cityButtonOpensTheCityPageAndShowsTheChosenCity() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfCityChangeView city = SelfPages.block(page, SelfCityChangeView.class);
		assertEquals("选择城市", city.getText().toString());
		SelfPages.tap(city);
		assertEquals(DynLocation3013Act.class.getName(), DynPages.nextStarted().getComponent().getClassName());

		// Stands in for the city page's choice: the name is stored, then the block's broadcast is
		// sent. AppHost.idle lets the receiver run before the label is read.
		HQCHApplication.mHelper.setUserSelectCityName("北京市");
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(YYGYContants.BROADCAST_ACTION_SELECTCITY));
		AppHost.idle();
		assertEquals("北京市", city.getText().toString());
	}

	@Test
	public void serviceButtonAsksForLoginThenOpensTheChat() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfXmppServiceView service = SelfPages.block(page, SelfXmppServiceView.class);
		assertEquals("联系客服", service.getText().toString());
		SelfPages.tap(service);
		// With no user signed in, the tap opens the login screen instead of the chat.
		assertEquals(YYGYContants.getLoginClass().getName(), DynPages.nextStarted().getComponent().getClassName());

		new ClientPersionInfo(page).updateUserId("1");
		SelfPages.tap(service);
		Intent chat = DynPages.nextStarted();
		assertEquals(XChatAct.class.getName(), chat.getComponent().getClassName());
		// The chat is told it comes from a template block and is given the server JID "service".
		assertEquals(XChatAct.REQUEST_FORM_TEMPLATE, chat.getIntExtra(XChatAct.REQUEST_FROM_PARAM, 0));
		assertEquals("service", ((ServerInfoVo) chat.getSerializableExtra(XChatAct.SERVER_INFO_PARAM)).getServerJid());
	}

	@Test
	public void containerShowsTheServersPictureAndOpensItsTarget() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfContainerView container = SelfPages.block(page, SelfContainerView.class);
		ImageView image = DynPages.find(container, ImageView.class);
		Intent[] opened = new Intent[1];
		// The target comes from the server, so the click is repeated until it starts a detail for
		// message 602.
		AppHost.waitFor(() -> {
			image.performClick();
			opened[0] = DynPages.nextStarted();
			return opened[0] != null && "602".equals(detailId(opened[0]));
		});
		assertEquals(DynMsgDetail.class.getName(), opened[0].getComponent().getClassName());
		AppHost.waitFor(() -> image.getDrawable() != null); // the picture loads apart from the target

		// on the client's first page the size is read before the picture has come: it still shows
		FreePageVo first = new Gson().fromJson("{\"sys_pageID\":\"" + Main.clientBaseVo.getnPageId() + "\"}", FreePageVo.class);
		ImageView onFirst = DynPages.find(new SelfContainerView(page, container.mPageItemVo, first), ImageView.class);
		assertTrue(onFirst.getLayoutParams().width != 0 && onFirst.getLayoutParams().height != 0);
	}

	@Test
	public void bannerShowsTheServersGalleryAndOpensAPage() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfViewBanner banner = SelfPages.block(page, SelfViewBanner.class);
		View[] page1 = new View[1];
		// The banner pages arrive from the server; pageTitled searches them until one with this
		// title is bound.
		AppHost.waitFor(() -> (page1[0] = pageTitled(banner, "城市绿道全线贯通")) != null);
		page1[0].findViewById(R.id.iv_cover_type2).performClick();
		Intent intent = DynPages.nextStarted();
		assertEquals(DynMsgDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals("601", detailId(intent));

		View[] shops = new View[1]; // a live-service category's shops (dynamicType 19)
		AppHost.waitFor(() -> (shops[0] = pageTitled(banner, "家政服务商家")) != null);
		shops[0].findViewById(R.id.iv_cover_type2).performClick();
		intent = DynPages.nextStarted();
		assertEquals(LiveServiceShopBase.class.getName(), intent.getComponent().getClassName());
		assertEquals("1", intent.getStringExtra("liveServiceSortSourceId"));
	}

	@Test
	public void headlineFlipsTheServersRowsAndOpensOne() throws Exception {
		FreeAct page = SelfPages.open("200");
		SelfViewFlipper headline = SelfPages.block(page, SelfViewFlipper.class);
		ViewFlipper flipper = (ViewFlipper) headline.findViewById(R.id.selfview_flipper);
		// The server sends three rows, and the flipper must already be flipping them.
		AppHost.waitFor(() -> flipper.getChildCount() == 3);
		assertTrue(flipper.isFlipping());
		TextView first = (TextView) flipper.getChildAt(0).findViewById(R.id.selfview_flipper_item_tv_name);
		assertEquals("停水通知", first.getText().toString());
		first.performClick();
		assertEquals("603", detailId(DynPages.nextStarted()));
		flipper.getChildAt(2).findViewById(R.id.selfview_flipper_item_tv_name).performClick(); // an info post (type 20)
		Intent post = DynPages.nextStarted();
		assertEquals(InfoReleaseDetail.class.getName(), post.getComponent().getClassName());
		assertEquals("501", post.getStringExtra("infoReleaseId"));
	}

	/** The banner page (a bound holder's view) showing that title, or null. */
	private static View pageTitled(View root, String title) {
		TextView text = (TextView) root.findViewById(R.id.tv_title_type2);
		if (text != null && title.equals(text.getText().toString())) {
			return (View) text.getParent();
		}
		if (root instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
				View found = pageTitled(((android.view.ViewGroup) root).getChildAt(i), title);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String detailId(Intent intent) {
		// Detail intents carry the message vo under "vo" in the "bund" bundle; its id names the
		// message opened.
		return ((DynMsgListReturnVo) intent.getBundleExtra("bund").getSerializable("vo")).getId();
	}
}
