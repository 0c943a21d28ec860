/*
 * Holds a single int resource id, set, for an XML resource.
 */
package cn.cyrenia.ckj10800619;

public final class R$xml {
    public static final int set = 2131034112;
}
