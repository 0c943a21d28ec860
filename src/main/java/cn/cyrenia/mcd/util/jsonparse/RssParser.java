/*
 * Walks an RSS feed with a pull parser and collects one DynRssReturnVo per item element, in
 * document order. Malformed XML and stream errors are thrown to the caller.
 */
package cn.cyrenia.mcd.util.jsonparse;

import android.util.Xml;

import cn.cyrenia.mcd.vo.dyn.DynRssReturnVo;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * RSS 2.0 的解析：取channel中每个item的title、link、description、pubDate、author
 */
public class RssParser {

	public static ArrayList<DynRssReturnVo> parseRss(InputStream in, String charset) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, charset);
		ArrayList<DynRssReturnVo> list = new ArrayList<DynRssReturnVo>();
		DynRssReturnVo item = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				String name = parser.getName();
				if ("item".equals(name)) {
					item = new DynRssReturnVo();
				} else if (item != null) {
					if ("title".equals(name)) {
						// nextText reads the element's text and leaves the parser on its end tag,
						// so the loop's next() moves past it.
						item.setTitle(parser.nextText().trim());
					} else if ("link".equals(name)) {
						item.setLink(parser.nextText().trim());
					} else if ("description".equals(name)) {
						item.setDescription(parser.nextText().trim());
					} else if ("pubDate".equals(name)) {
						item.setPubDate(parser.nextText().trim());
					} else if ("author".equals(name)) {
						item.setAuthor(parser.nextText().trim());
					}
				}
			} else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName()) && item != null) {
				list.add(item);
				item = null;
			}
		}
		return list;
	}
}
