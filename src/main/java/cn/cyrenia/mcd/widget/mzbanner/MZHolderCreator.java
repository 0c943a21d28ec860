/*
 * A single factory method typed to the holder class, so callers get the concrete holder type.
 */
package cn.cyrenia.mcd.widget.mzbanner;

/**
 * Makes a new holder for every banner page the pager instantiates.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

	VH createViewHolder();
}
