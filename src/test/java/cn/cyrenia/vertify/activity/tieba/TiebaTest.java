/*
 * Covers the forum screens against the test backend: a forum's topic list, a topic's comments,
 * posting with a picture, collecting a topic, clearing history and the message and reply lists.
 * The open helper builds a screen with a single extra and waits until its list has items or its
 * loading view is no longer visible. The login helper overwrites the stored user id and nickname,
 * so one test can switch users. Before each test, setUp starts the backend.
 */
package cn.cyrenia.vertify.activity.tieba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.tieba.TCommentVo;
import cn.cyrenia.mcd.vo.tieba.TTopicVo;
import cn.cyrenia.mcd.widget.TCellLinearLayout;
import cn.cyrenia.vertify.base.ClientPersionInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** The forum: topics of a forum, a topic with its comments, posting, collection, history, messages. */
@RunWith(RobolectricTestRunner.class)
public class TiebaTest {

	@Before
	public void setUp() throws Exception {
		// Starts the test backend before each test so that every screen has its data to load.
		Backend.start();
	}

	/**
	 * Writes the user id and a nickname built from it into ClientPersionInfo. A later call
	 * overwrites both, which is how one test acts first as one user and then as another.
	 */
	private static void login(String userId) {
		ClientPersionInfo info = new ClientPersionInfo(RuntimeEnvironment.getApplication());
		info.updateUserId(userId);
		info.updateUserNikeName("用户" + userId);
	}

	/**
	 * Visibility 0 is View.VISIBLE, so the wait ends when items arrive or the loading view goes
	 * away. The screen can therefore come back with an empty list when a load finds nothing.
	 */
	private static <T extends TBBaseAct> T open(Class<T> cls, String key, String value) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, value);
		T act = Robolectric.buildActivity(cls, intent).setup().get();
		Backend.waitFor(() -> !act.items.isEmpty() || act.load.getVisibility() != 0);
		return act;
	}

	private static Intent next(Activity act) {
		return shadowOf(act).getNextStartedActivity();
	}

	@Test
	public void forumListsItsTopicsAndOpensOne() throws Exception {
		TMain main = open(TMain.class, "tiebaId", "1");
		assertEquals("同城贴吧", ((TextView) main.findViewById(R.id.tb_tv_title)).getText().toString());
		TTopicVo first = (TTopicVo) main.items.get(0);
		assertEquals("12", first.getTopicId());
		// List position 1 opens item 0, because the rows run one ahead of the items. The started
		// intent must carry that topic's id, "12".
		main.listView.performItemClick(null, 1, 0);
		Intent intent = next(main);
		assertEquals(TTopicDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals("12", intent.getStringExtra("topicid"));
	}

	@Test
	public void topicShowsItsCommentsAndTakesANewOne() throws Exception {
		login("3");
		TTopicDetail detail = open(TTopicDetail.class, "topicid", "11");
		// open may return once the loading view hides, before the comments are in, so the test
		// waits a second time for the items.
		Backend.waitFor(() -> !detail.items.isEmpty());
		assertEquals("周末去哪儿玩？", ((TextView) detail.findViewById(R.id.t_head_title)).getText().toString());
		int before = detail.items.size();

		// With the input empty, the send button must stop at the prompt toast.
		detail.findViewById(R.id.tb_btn_send).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

		((EditText) detail.findViewById(R.id.tb_et_input)).setText("去过，很好");
		detail.findViewById(R.id.tb_btn_send).performClick();
		// The new comment is put at index 0, and the list grows by exactly one.
		Backend.waitFor(() -> detail.items.size() == before + 1);
		assertEquals("去过，很好", ((TCommentVo) detail.items.get(0)).getContent());
	}

	@Test
	public void postedTopicWithPictureIsInMyTopics() throws Exception {
		login("4");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TEdit.class).putExtra("tiebaId", "1");
		TEdit edit = Robolectric.buildActivity(TEdit.class, intent).setup().get();

		// Posting with no title and no content must stop at the toast before any picture is added.
		edit.findViewById(R.id.tb_btn_right).performClick();
		assertEquals("请输入标题和内容", ShadowToast.getTextOfLatestToast());

		// Four bytes are written to a cache file so that the URI handed back from the picker
		// points to a file that exists.
		File pic = new File(edit.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(pic)) {
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G' });
		}
		edit.findViewById(R.id.t_edit_add_pic).performClick();
		// The add-picture button starts a picker. Its result is fed back with the file URI, which
		// must leave exactly one path in the picture cells.
		shadowOf(edit).receiveResult(next(edit), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
		assertEquals(1, ((TCellLinearLayout) edit.findViewById(R.id.t_edit_cells)).getPaths().size());
		((EditText) edit.findViewById(R.id.t_edit_title)).setText("我的新帖");
		((EditText) edit.findViewById(R.id.t_edit_content)).setText("大家好");
		edit.findViewById(R.id.tb_btn_right).performClick();
		Backend.waitFor(edit::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

		// The key and value only fill the helper's parameters. The newest topic, the one just
		// posted, must be first in the user's topics.
		TMytopicAndComment mine = open(TMytopicAndComment.class, "x", "");
		TTopicVo topic = (TTopicVo) mine.items.get(0);
		assertEquals("我的新帖", topic.getTitle());
		TTopicDetail detail = open(TTopicDetail.class, "topicid", topic.getTopicId());
		Backend.waitFor(() -> TTopicDetail.getTopicInfo(detail) != null);
		assertEquals(1, TTopicDetail.getTopicInfo(detail).getPicList().size());
	}

	@Test
	public void collectedTopicIsInCollectionAndHistoryCanBeCleared() throws Exception {
		login("5");
		TTopicDetail detail = open(TTopicDetail.class, "topicid", "12");
		Backend.waitFor(() -> TTopicDetail.getTopicInfo(detail) != null);
		// The right button opens a popup window, and its collection button collects the topic. The
		// test waits until the topic info reports isCollection "1".
		detail.findViewById(R.id.tb_btn_right).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.btn_popup_share_collection).performClick();
		Backend.waitFor(() -> "1".equals(TTopicDetail.getTopicInfo(detail).getIsCollection()));

		TMyCollection collection = open(TMyCollection.class, "x", "");
		assertEquals("12", ((TTopicVo) collection.items.get(0)).getTopicId());

		TMyHistory history = open(TMyHistory.class, "x", "");
		assertEquals("12", ((TTopicVo) history.items.get(0)).getTopicId());
		// Pressing t_item_right on the first history row clears the history, and the test waits
		// until the list is empty.
		history.adapter.getView(0, null, history.listView).findViewById(R.id.t_item_right).performClick();
		Backend.waitFor(history.items::isEmpty);
	}

	@Test
	public void messagesListOthersRepliesToMyTopics() throws Exception {
		login("1");
		TMsg msg = open(TMsg.class, "x", "");
		assertFalse(msg.items.isEmpty());
		for (Object o : msg.items) {
			// Every entry in the message list must come from a member other than user 1, the one
			// logged in.
			assertTrue(!"1".equals(((TCommentVo) o).getMemberId()));
		}
	}

	@Test
	public void myRepliesAndMessagesShowReplyCounts() throws Exception {
		login("2");
		TMytopicAndComment mine = open(TMytopicAndComment.class, "x", "");
		// The right button switches the list to the user's replies. The wait checks that the first
		// item is a TCommentVo, so that the topic list loaded earlier does not pass the check.
		mine.findViewById(R.id.tb_btn_right).performClick();
		Backend.waitFor(() -> !mine.items.isEmpty() && mine.items.get(0) instanceof TCommentVo);
		assertEquals("回复 0", replyText(mine));
		// The second user is switched to by overwriting the stored login, without restarting the
		// backend.
		login("1");
		assertEquals("回复 0", replyText(open(TMsg.class, "x", "")));
	}

	/**
	 * Renders the first row through the screen's adapter and returns its reply count label.
	 */
	private static String replyText(TBBaseAct act) {
		return ((TextView) act.adapter.getView(0, null, act.listView).findViewById(R.id.t_comment_reply)).getText().toString();
	}
}
