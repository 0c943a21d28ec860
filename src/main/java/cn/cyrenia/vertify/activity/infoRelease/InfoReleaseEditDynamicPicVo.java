/*
 * Holds one picture URL for serialization, along with a reference to the edit activity that
 * created it.
 */
package cn.cyrenia.vertify.activity.infoRelease;

public class InfoReleaseEditDynamicPicVo
{
	/**
	 * Null until setPicUrl is called.
	 */
	private String picUrl;
	/**
	 * Gson skips transient fields, so only picUrl appears in picExistJson.
	 */
	transient final InfoReleaseEditDynamic activity;

	public InfoReleaseEditDynamicPicVo(InfoReleaseEditDynamic dynamic)
	{
		this.activity = dynamic;
	}

	public String getPicUrl()
	{
		return picUrl;
	}

	public void setPicUrl(String picUrl)
	{
		this.picUrl = picUrl;
	}

}
