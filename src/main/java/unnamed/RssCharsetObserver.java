package unnamed;

import org.mozilla.intl.chardet.nsICharsetDetectionObserver;

final class RssCharsetObserver implements nsICharsetDetectionObserver
{
	final RssFetchTask task;
	
	RssCharsetObserver(RssFetchTask task)
	{
		this.task = task;
	}

	@Override
	public void Notify(String charset) { 
		task.rss.isCharsetGot = true;
		task.rss.probableCharset = charset;// The notifier is called with the charset if one is found
	} 

	
}
