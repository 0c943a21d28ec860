/*
 * Fetches offline chat messages when run from the XMPP request pool and hands each qualifying one
 * to XChatService. Each message's stanza text is parsed again as DOM, two of its child nodes are
 * stored on the service as the offline item and delay item, and a 23-character prefix of each
 * one's timestamp attribute is recorded. A message is then routed as a roster or server message by
 * the type code in its sender's name. State goes through the service's setters, so each message
 * overwrites the items and times left by the previous one.
 */
package unnamed;

import cn.cyrenia.mcd.xmpptool.XmppMethod;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.service.XChatService;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jivesoftware.smack.packet.Message;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class OfflineMessageRequest implements XmppRequestPool.DoXmppRequest
{

    final XChatService service;

    public OfflineMessageRequest(XChatService xchatservice)
    {
        service = xchatservice;
    }

    /**
     * Builds a parser that does not expand entity references and resolves every external entity to
     * empty input, so no outside content is read during parsing.
     */
    private static DocumentBuilder newDocumentBuilder() throws javax.xml.parsers.ParserConfigurationException
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        builder.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId)
            {
                return new InputSource(new StringReader(""));
            }
        });
        return builder;
    }

    public final int onXmppRequest()
    {
        // Never changed, so every path returns 0.
        int result = 0;
        try {
            List<Message> lMessages= XmppMethod.getOffLineMsg();

            if (lMessages != null && lMessages.size() > 0) {
                for (int j = 0; j < lMessages.size(); j++) {
                    String packetFrom = XmppStringUtil.getUserJidByFrom(lMessages.get(j).getFrom());
                    // The sender name is split on underscores and the third part's text before '@'
                    // is the type code; e.g. a_b_0@host gives "0". A name with fewer than three
                    // parts throws here, outside the inner try, so the outer catch ends the loop
                    // for all remaining messages.
                    String[] typeParts = packetFrom.split("_")[2].split("@");
                    String offlineTime = null;
                    String delayTime = null;
                    try {
                        DocumentBuilder documentbuilder = newDocumentBuilder();
                        org.w3c.dom.Document document = documentbuilder.parse(new ByteArrayInputStream(lMessages.get(j).toString().getBytes()));
                        org.w3c.dom.Element messageElement = document.getDocumentElement();
                        NodeList sNodeList= messageElement.getChildNodes();
                        // The layout is chosen by child count: with 5 children the offline item is
                        // index 4 and the delay item index 3; with 4, indexes 3 and 2. Fewer than
                        // 4 children leave both times null, so the message is skipped.
                        if (sNodeList.getLength()>=4){
                            if(sNodeList.getLength()==5){
                                XChatService.setOfflineItem(service, sNodeList.item(4));
                            }
                            else if(sNodeList.getLength()==4){
                                XChatService.setOfflineItem(service, sNodeList.item(3));
                            }
                            NodeList list = XChatService.getOfflineItem(service).getChildNodes();
                            Node node = list.item(0);

                            // Only elements carry the needed attribute.
                            if(node.getNodeType() == Node.ELEMENT_NODE)
                            {
                                // Only the first 23 characters of the first child's "node"
                                // attribute are kept; a shorter value throws and is caught below.
                                String sOffInfo = node.getAttributes().getNamedItem("node").getNodeValue();
                                offlineTime = sOffInfo.substring(0, 23);
                                XChatService.setOfflineTime(service, offlineTime);
                            }
                            if(sNodeList.getLength() == 5)
                                XChatService.setDelayItem(service, sNodeList.item(3));
                            else
                                if(sNodeList.getLength() == 4)
                                    XChatService.setDelayItem(service, sNodeList.item(2));

                            if(XChatService.getDelayItem(service).getNodeType() == Node.ELEMENT_NODE)
                            {
                                NamedNodeMap nodeMap = XChatService.getDelayItem(service).getAttributes();
                                Node stamp = nodeMap.getNamedItem("stamp");
                                String sDelayInfo = stamp.getNodeValue();
                                // The same 23-character cut is applied to "stamp" so the two
                                // strings compare like for like.
                                delayTime = sDelayInfo.substring(0, 23);
                                XChatService.setDelayTime(service, delayTime);
                            }
                        }
                    }
                    catch(Exception e) {
                        // Errors are only logged; at least one of the two times is then still
                        // null, so the message is not dispatched.
                        e.printStackTrace();
                    }
                    // A message is dispatched only when its offline time equals its delay time.
                    // Only the values taken from this message are compared.
                    if(offlineTime != null && offlineTime.equals(delayTime)) {
                        // Type code "0" goes to the roster handler; any other code, including an
                        // empty one, goes to the server handler.
                        if("0".equals(typeParts[0])) {
                            XChatService.handleRosterMsg(service, lMessages.get(j));
                        } else {
                            XChatService.handleServerMsg(service, lMessages.get(j));
                        }
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
