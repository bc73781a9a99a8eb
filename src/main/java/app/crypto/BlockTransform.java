/*
 * Reads one byte array and writes its result into another.
 */
package app.crypto;

/**
 * One step over a block: the bitslice classes of this package implement it.
 */
interface BlockTransform {

    void transform(byte[] input, byte[] output);
}
