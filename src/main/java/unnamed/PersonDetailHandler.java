/*
 * Main-thread handler for the person detail screen that routes request replies by code. Code 1
 * parses the profile JSON into the screen and decides friend or stranger, blacklist state and
 * which controls to show. Codes 2 and 3 reload the profile. Code 4 handles an add-friend reply and
 * code 5 a delete-friend reply; on success each updates the local database, reloads the profile
 * and sends the add-friend broadcast. The loading dialog is dismissed before any case runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.xmpp.RosterDetailVo;
import cn.cyrenia.vertify.activity.xmpp.xf.XfPersonDetail;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

@SuppressLint("HandlerLeak")
public final class PersonDetailHandler extends Handler {
    final XfPersonDetail activity;

    private PersonDetailHandler(XfPersonDetail detail) {
        super();
        this.activity = detail;
    }

    public PersonDetailHandler(XfPersonDetail detail, DeleteChatLogTask2 task) {
        this(detail);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        msg.getData();
        // The reply text is read from the message bundle under the key "soresult".
        String result = msg.getData().getString("soresult");
        // Dismissed for every code, before the switch, so the dialog closes even when a case shows
        // an error.
        activity.loadDialog.dismiss();
        switch (msg.what) {
            case 1:
                // NO_DATA and WEB_ERROR are the request layer's failure markers. Either one stops
                // parsing, and the case only shows a toast.
                if ((WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result))) {
                    XfPersonDetail.showToast(activity, "请求数据错误");
                    break;
				}

                // The parsed object is stored first, and every field below is read back from it.
                XfPersonDetail.setDetailVo(activity, JsonParserUtil.parseJson2Vo(result, RosterDetailVo.class));
                XfPersonDetail.setName(activity, XfPersonDetail.getDetailVo(activity).getNickName());
                XfPersonDetail.setHeadUrl(activity, XfPersonDetail.getDetailVo(activity).getHeadUrl());
                XfPersonDetail.setSex(activity, XfPersonDetail.getDetailVo(activity).getSex());
                XfPersonDetail.setSignature(activity, XfPersonDetail.getDetailVo(activity).getSignature());
                XfPersonDetail.setRemark(activity, XfPersonDetail.getDetailVo(activity).getRemark());
                // Viewing your own profile always counts as a friend, whatever isFriend says.
                if ((XfPersonDetail.getDetailVo(activity).getIsFriend() == 1) || (XfPersonDetail.getUserJid(activity).equals(XfPersonDetail.getJid(activity)))) {
                    activity.showFriendType();
                	} else {
                    activity.showStrangerType();
                	}
                // Your own profile is never blacklisted. Otherwise isBlack 0 clears the flag and 1
                // sets it, and any other value leaves the earlier flag unchanged.
                if ((XfPersonDetail.getDetailVo(activity).getIsBlack() == 0) || (XfPersonDetail.getUserJid(activity).equals(XfPersonDetail.getJid(activity)))) {
                    XfPersonDetail.setIsBlackList(activity, false);
                	} else if (XfPersonDetail.getDetailVo(activity).getIsBlack() == 1) {
                    XfPersonDetail.setIsBlackList(activity, true);
                	}
                // A remark that fails StringUtil.isNotNull is shown as empty text.
                if (StringUtil.isNotNull(XfPersonDetail.getRemark(activity))) {
                    XfPersonDetail.getTvRemark(activity).setText("" + XfPersonDetail.getRemark(activity));
                	} else {
                    XfPersonDetail.getTvRemark(activity).setText("");
                	}
                // setUI runs only after every field is set so it shows the new values, and then
                // the blacklist display is refreshed.
                activity.setUI();
                XfPersonDetail.refreshBlackList(activity);
                // The info object gets full JIDs, so the bare JID "u1" becomes "u1@" followed by
                // the server name. Case 4 later uses this object for the local database update.
                XfPersonDetail.getInfoVo(activity).setAppId("YOUR_APP_ID");
                XfPersonDetail.getInfoVo(activity).setRoasterJid(XfPersonDetail.getJid(activity) + "@" + HQCHApplication.XMPP_SERVER_NAME);
                XfPersonDetail.getInfoVo(activity).setRoasterHeadFace(XfPersonDetail.getHeadUrl(activity));
                XfPersonDetail.getInfoVo(activity).setUserJid(XfPersonDetail.getUserJid(activity) + "@" + HQCHApplication.XMPP_SERVER_NAME);
                XfPersonDetail.getInfoVo(activity).setRoasterName(XfPersonDetail.getName(activity));
                // On your own profile, the add button, every friend-management row and all
                // separator lines are hidden.
                if (XfPersonDetail.getJid(activity).equals(XfPersonDetail.getUserJid(activity))) {
                    XfPersonDetail.getBtnAdd(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLlRemark(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLlHistoryMsg(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLlDeleteMsg(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLlDeleteFriend(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLlBlacklist(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLine0(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLine1(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLine2(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLine3(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLine4(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLine5(activity).setVisibility(View.GONE);
                    XfPersonDetail.getLine1dot5(activity).setVisibility(View.GONE);
				}
                break;

            // Codes 2 and 3 read no reply data; both simply request the profile again with code 1.
            case 2:
            case 3:
                XfPersonDetail.reloadPersonDetail(activity, 1);
                break;

            case 4:
                activity.loadDialog.hide();
                // On success, the add is recorded locally with flag "1" along with the screen's
                // status. The profile is then reloaded and the add-friend broadcast is sent.
                if (XfPersonDetail.isResultOk(activity, result, "添加失败，请重试", "添加成功")) {
                    XfPersonDetail.getInfoVo(activity).setStatus(XfPersonDetail.getStatus(activity));
                    RoasterMessageDao.getInstance(activity).updateIsAdd(XfPersonDetail.getInfoVo(activity), "1");
                    XfPersonDetail.reloadPersonDetail(activity, 1);
                    XfPersonDetail.sendAddFriendBroadcast((Context) activity);
				}
                break;

            case 5:
                activity.loadDialog.hide();
                if (XfPersonDetail.isSuccessResult(activity, result, "删除好友失败，请重试", "删除成功")) {
                    // On success, both the roster row and the chat log for the contact's full JID
                    // are removed from the local database before the profile reloads.
                    RoasterMessageDao.getInstance(activity).deleteRoster(XfPersonDetail.getJid(activity) + "@" + HQCHApplication.XMPP_SERVER_NAME);
                    RoasterMessageDao.getInstance(activity).delRosterChatLogByJID("YOUR_APP_ID", XfPersonDetail.getJid(activity) + "@" + HQCHApplication.XMPP_SERVER_NAME,
                            XfPersonDetail.getUserJid(activity) + "@" + HQCHApplication.XMPP_SERVER_NAME);
                    XfPersonDetail.reloadPersonDetail(activity, 1);
                    XfPersonDetail.sendAddFriendBroadcast((Context) activity);
				}
                break;
		}
	}
}
