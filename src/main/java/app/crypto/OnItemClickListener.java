/*
 * Lets a list adapter hand row taps to its owner, which then looks up the item.
 */
package app.crypto;

/**
 * Reports a tap on a list row by its adapter position.
 */
public interface OnItemClickListener {
    /**
     * SportAdapter passes getAdapterPosition unchanged, which can be -1 when the row has no
     * current position.
     */
    void onItemClick(int position);
}
