/*
 * Builds a custom stanza extension named rootMsg in the cyrenia:msg namespace, filled as
 * name/value pairs by two static factories; the picture variant calls the plain factory first and
 * then adds its pixel width and height.
 */
package cn.cyrenia.mcd.xmpptool;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.PacketExtension;

/**
 * 消息扩展 &lt;rootMsg xmlns="cyrenia:msg"&gt;：消息类型、时间、appId 等
 */
@SuppressWarnings("deprecation")
public class XmppMyDefaultMsg extends DefaultExtensionElement implements PacketExtension {

	public XmppMyDefaultMsg() {
		super("rootMsg", "cyrenia:msg");
	}

	/**
	 * Drops null values, so an optional argument such as a missing orderId simply leaves its
	 * element out instead of reaching the parent setter.
	 */
	@Override
	public void setValue(String name, String value) {
		if (value != null)
			super.setValue(name, value);
	}

	public static XmppMyDefaultMsg getMyDefaultMsg(String msgType, String time, String appId, int idType,
			String productId, String orderId) {
		XmppMyDefaultMsg msg = new XmppMyDefaultMsg();
		msg.setValue("msgType", msgType);
		msg.setValue("time", time);
		msg.setValue("appId", appId);
		// Numeric fields are stored as text, e.g. idType 2 becomes "2".
		msg.setValue("idType", Integer.toString(idType));
		msg.setValue("productId", productId);
		msg.setValue("orderId", orderId);
		return msg;
	}

	public static XmppMyDefaultMsg getMyDefaultPicMsg(String msgType, String time, String appId, int width,
			int height, int idType, String productId, String orderId) {
		XmppMyDefaultMsg msg = getMyDefaultMsg(msgType, time, appId, idType, productId, orderId);
		msg.setValue("width", Integer.toString(width));
		msg.setValue("height", Integer.toString(height));
		return msg;
	}
}
