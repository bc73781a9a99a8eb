/*
 * Applies a fixed, straight-line boolean circuit to the words held in a shared BitsliceState and
 * updates them in place. Every statement combines two fields with XOR, AND, OR or AND-NOT and
 * stores the result in a field, so each bit position of the words is computed independently of the
 * others. Many fields act both as lasting state words and as scratch registers that are
 * overwritten and reused, so the order of the statements is part of the result. The constructor
 * binds the state object once, and each transform call runs the whole sequence against it.
 */
package app.crypto;

/**
 * Bitsliced boolean circuit over the words of the shared state. The byte
 * buffers passed to {@link #transform} are not read or written here.
 */
final class SboxRound2 implements BlockTransform
{
	/**
	 * Reference to the object whose fields are read and rewritten. It is the only data this class
	 * touches, so every result of transform is visible through this object and not through the
	 * byte arrays.
	 */
	private final BitsliceState state;

	/**
	 * Stores the given reference without copying or checking it. If state is null, transform
	 * throws NullPointerException at its first statement. Several instances built over the same
	 * BitsliceState all change that one object.
	 */
	SboxRound2(BitsliceState state)
	{
		this.state = state;
	}

	/**
	 * Runs the whole circuit once per call with no branches or loops, so the work done does not
	 * depend on the data. Neither array is dereferenced, so null or empty arrays pass through
	 * untouched. Each call starts from whatever the previous call left in the fields, because
	 * words such as x84 and x34 are XORed with freshly computed values rather than reset.
	 */
	@Override
	public final void transform(byte[] input, byte[] output)
	{
		// Together with the next statement this leaves x166 = x62 & ~(x133 ^ x166) in each bit.
		// Example with 4-bit words: x133 = 1100 and x166 = 1010 give 0110. With x62 = 0111, the
		// AND-NOT yields 0111 & 1001 = 0001.
		state.x166 = state.x133 ^ state.x166;

		state.x166 = state.x62 & ~state.x166;

		// x96 and then x164 absorb x98 here, and x68 absorbs the new x164. x98 keeps its incoming
		// value until it is rebuilt from x8 and x128 further down, where that value is still
		// needed.
		state.x96 = state.x98 ^ state.x96;

		state.x164 = state.x96 ^ state.x164;

		state.x68 = state.x164 ^ state.x68;

		state.x166 = state.x68 ^ state.x166;

		// The form "xN = t ^ xN" folds a computed word t into a persistent field. x84 and then
		// x150 are updated this way, and later statements read the updated values, not the
		// incoming ones.
		state.x84 = state.x166 ^ state.x84;

		state.x150 = state.x84 ^ state.x150;

		// From here x166, x68, x164, x96, x133, x125 and x43 serve as temporaries. Their earlier
		// values have already been consumed, and each is recomputed from x29, x37, x21, x84 or x5
		// before it is read again.
		state.x166 = state.x29 | state.x150;

		state.x68 = state.x37 ^ state.x84;

		state.x151 = state.x68 ^ state.x151;

		state.x151 = state.x151 & ~state.x29;

		state.x164 = state.x21 | state.x68;

		// x164 = x68 ^ (x21 | x68) reduces to x21 & ~x68, and the next statement ORs it with x29.
		// Example: x21 = 0110 and x68 = 0011 give 0111 ^ 0011 = 0100.
		state.x164 = state.x68 ^ state.x164;

		state.x164 = state.x29 | state.x164;

		state.x96 = state.x37 & ~state.x84;

		state.x133 = state.x96 | state.x84;

		state.x133 = state.x133 & ~state.x21;

		state.x133 = state.x84 ^ state.x133;

		state.x125 = state.x96 ^ state.x125;

		state.x164 = state.x125 ^ state.x164;

		state.x125 = state.x21 | state.x96;

		state.x125 = state.x84 ^ state.x125;

		state.x125 = state.x29 & state.x125;

		state.x43 = state.x96 & ~state.x21;

		state.x43 = state.x68 ^ state.x43;

		state.x68 = state.x29 | state.x43;

		state.x125 = state.x43 ^ state.x125;

		state.x151 = state.x43 ^ state.x151;

		// Keeps only the bit positions where x5 is set and x151 is clear. The result is then XORed
		// with x164.
		state.x151 = state.x5 & ~state.x151;

		state.x151 = state.x164 ^ state.x151;

		// Both x164 and x151 are derived from the same x151, so the AND must come before the OR
		// that overwrites x151. Swapping the two statements would feed the OR result into the AND.
		state.x164 = state.x121 & state.x151;

		state.x151 = state.x121 | state.x151;

		state.x43 = state.x37 | state.x84;

		state.x3 = state.x29 | state.x43;

		state.x3 = state.x150 ^ state.x3;

		state.x3 = state.x5 & ~state.x3;

		state.x3 = state.x125 ^ state.x3;

		state.x125 = state.x43 ^ state.x21;

		state.x68 = state.x125 ^ state.x68;

		state.x90 = state.x43 ^ state.x90;

		state.x90 = state.x90 & ~state.x29;

		state.x43 = state.x84 & ~state.x37;

		state.x125 = state.x43 & ~state.x21;

		state.x125 = state.x96 ^ state.x125;

		state.x166 = state.x125 ^ state.x166;

		state.x166 = state.x5 & state.x166;

		state.x43 = state.x84 & ~state.x43;

		state.x43 = state.x21 | state.x43;

		state.x90 = state.x43 ^ state.x90;

		state.x90 = state.x5 & state.x90;

		state.x90 = state.x68 ^ state.x90;

		state.x164 = state.x90 ^ state.x164;

		// Folds the incoming x62 into x164. x62 keeps its incoming value until after x0 is rebuilt
		// from it further down. Only then is x62 reused as scratch.
		state.x164 = state.x164 ^ state.x62;

		state.x151 = state.x90 ^ state.x151;

		state.x108 = state.x151 ^ state.x108;

		state.x151 = state.x21 | state.x84;

		state.x151 = state.x84 ^ state.x151;

		state.x151 = state.x29 | state.x151;

		state.x151 = state.x133 ^ state.x151;

		state.x166 = state.x151 ^ state.x166;

		// Uses the same AND-before-OR order as above: x151 takes x121 & x166 before x166 becomes
		// x121 | x166. Each result is XORed with x3 and then folded into x149 and x34
		// respectively.
		state.x151 = state.x121 & state.x166;

		state.x151 = state.x3 ^ state.x151;

		state.x149 = state.x151 ^ state.x149;

		state.x166 = state.x121 | state.x166;

		state.x166 = state.x3 ^ state.x166;

		state.x34 = state.x166 ^ state.x34;

		// Starts a block driven by x0, x8, x24 and x62. x98 and x128 are read here with their
		// current values before they are reused as temporaries.
		state.x98 = state.x98 & ~state.x8;

		state.x98 = state.x128 ^ state.x98;

		// x0 is read with its incoming value here and again where x35, x155 and x16 are built. It
		// is overwritten only much later, from x109, x131, x62 and x71, so all of these reads must
		// stay ahead of that write.
		state.x128 = state.x0 & state.x32;

		state.x165 = state.x128 ^ state.x165;

		state.x144 = state.x165 ^ state.x144;

		state.x144 = state.x24 & state.x144;

		state.x144 = state.x98 ^ state.x144;

		state.x144 = state.x144 & state.x62;

		state.x98 = state.x8 & ~state.x128;

		state.x98 = state.x57 ^ state.x98;

		state.x57 = state.x8 & state.x128;

		state.x57 = state.x86 ^ state.x57;

		state.x57 = state.x24 & ~state.x57;

		state.x57 = state.x98 ^ state.x57;

		state.x92 = state.x57 ^ state.x92;

		state.x41 = state.x92 ^ state.x41;

		// x41, just updated, gates four outputs in a row. x49, x79, x159 and x76 are each combined
		// with x41 through AND or AND-NOT and then XORed with another word, giving separate
		// results from one shared intermediate.
		state.x49 = state.x41 & ~state.x49;

		state.x49 = state.x91 ^ state.x49;

		state.x36 = state.x49 ^ state.x36;

		state.x79 = state.x41 & state.x79;

		state.x79 = state.x163 ^ state.x79;

		state.x105 = state.x79 ^ state.x105;

		state.x159 = state.x41 & ~state.x159;

		state.x159 = state.x59 ^ state.x159;

		state.x14 = state.x159 ^ state.x14;

		state.x76 = state.x41 & ~state.x76;

		state.x76 = state.x142 ^ state.x76;

		state.x76 = state.x76 ^ state.x0;

		state.x128 = state.x8 & ~state.x128;

		state.x128 = state.x147 ^ state.x128;

		state.x128 = state.x24 & ~state.x128;

		state.x128 = state.x152 ^ state.x128;

		state.x144 = state.x128 ^ state.x144;

		state.x31 = state.x144 ^ state.x31;

		// x144 restarts from x39 ^ x31. The value accumulated in x144 before this point has
		// already been folded into x31 by the statement above.
		state.x144 = state.x39 ^ state.x31;

		state.x152 = state.x47 & ~state.x144;

		// Together with the next statement, x147 = x144 ^ (x47 & x144), which is x144 & ~x47.
		// Example: x144 = 1100 and x47 = 1010 give 1100 ^ 1000 = 0100.
		state.x147 = state.x47 & state.x144;

		state.x147 = state.x144 ^ state.x147;

		// x142 = x144 ^ (x47 & ~x144) equals x144 | x47. Where x144 is 1, the AND term is 0;
		// elsewhere the result is x47. With x144 = 1100 and x47 = 1010 the result is 1110.
		state.x142 = state.x47 & ~state.x144;

		state.x142 = state.x144 ^ state.x142;

		state.x144 = state.x55 & ~state.x142;

		state.x142 = state.x142 ^ state.x55;

		state.x159 = state.x31 & ~state.x39;

		state.x116 = state.x159 ^ state.x116;

		state.x59 = state.x55 & ~state.x116;

		state.x79 = state.x31 & ~state.x159;

		state.x163 = state.x47 & ~state.x79;

		state.x163 = state.x31 ^ state.x163;

		state.x79 = state.x47 & ~state.x79;

		// x49, x91 and x92 each start from the same word, x47 & ~x31, and are then developed
		// separately. Each needs its own field because all three are modified differently
		// afterwards.
		state.x49 = state.x47 & ~state.x31;

		state.x91 = state.x47 & ~state.x31;

		state.x91 = state.x39 ^ state.x91;

		state.x91 = state.x55 | state.x91;

		state.x92 = state.x47 & ~state.x31;

		state.x57 = state.x39 & state.x31;

		state.x98 = state.x57 & ~state.x55;

		state.x98 = state.x152 ^ state.x98;

		state.x98 = state.x63 | state.x98;

		state.x49 = state.x57 ^ state.x49;

		state.x86 = state.x49 & ~state.x55;

		state.x86 = state.x116 ^ state.x86;

		state.x86 = state.x86 & ~state.x63;

		state.x49 = state.x49 & state.x55;

		state.x49 = state.x69 ^ state.x49;

		state.x49 = state.x49 & ~state.x63;

		state.x49 = state.x59 ^ state.x49;

		// AND with x89 keeps only the lanes where x89 is set. Where x89 is 0, this whole
		// expression contributes nothing to x49.
		state.x49 = state.x89 & state.x49;

		state.x59 = state.x47 & state.x57;

		state.x59 = state.x39 ^ state.x59;

		// x69 and x59 receive the same value, x59 & x55. x69 keeps it for its own XOR chain, while
		// x59 is later XORed with x104.
		state.x69 = state.x59 & state.x55;

		state.x59 = state.x59 & state.x55;

		state.x57 = state.x47 & state.x57;

		state.x116 = state.x39 & ~state.x31;

		state.x165 = state.x55 & ~state.x116;

		state.x165 = state.x147 ^ state.x165;

		state.x98 = state.x165 ^ state.x98;

		state.x165 = state.x47 & ~state.x116;

		state.x165 = state.x159 ^ state.x165;

		state.x144 = state.x165 ^ state.x144;

		state.x110 = state.x144 ^ state.x110;

		state.x49 = state.x110 ^ state.x49;

		state.x56 = state.x49 ^ state.x56;

		state.x116 = state.x47 & state.x116;

		state.x49 = state.x31 | state.x39;

		state.x79 = state.x49 ^ state.x79;

		state.x91 = state.x79 ^ state.x91;

		state.x91 = state.x63 | state.x91;

		state.x91 = state.x142 ^ state.x91;

		state.x69 = state.x79 ^ state.x69;

		state.x79 = state.x47 & ~state.x49;

		state.x79 = state.x79 & state.x55;

		state.x79 = state.x116 ^ state.x79;

		state.x86 = state.x79 ^ state.x86;

		state.x86 = state.x89 & ~state.x86;

		state.x86 = state.x98 ^ state.x86;

		// Folds the incoming x8 into x86. x8's incoming value is still read once more, when x16 is
		// rebuilt from x0 and x67. Only after that is x8 reused as scratch.
		state.x86 = state.x86 ^ state.x8;

		state.x98 = state.x86 & ~state.x76;

		state.x104 = state.x49 ^ state.x104;

		state.x59 = state.x104 ^ state.x59;

		state.x104 = state.x47 & ~state.x49;

		state.x104 = state.x159 ^ state.x104;

		state.x57 = state.x49 ^ state.x57;

		state.x57 = state.x55 & ~state.x57;

		state.x57 = state.x152 ^ state.x57;

		state.x92 = state.x49 ^ state.x92;

		state.x49 = state.x55 & ~state.x92;

		state.x49 = state.x163 ^ state.x49;

		state.x49 = state.x63 | state.x49;

		state.x49 = state.x57 ^ state.x49;

		state.x49 = state.x89 & state.x49;

		state.x92 = state.x55 & ~state.x92;

		state.x92 = state.x104 ^ state.x92;

		state.x92 = state.x92 & ~state.x63;

		state.x92 = state.x59 ^ state.x92;

		state.x92 = state.x89 & ~state.x92;

		state.x92 = state.x91 ^ state.x92;

		state.x10 = state.x92 ^ state.x10;

		state.x92 = state.x55 & state.x31;

		state.x92 = state.x147 ^ state.x92;

		state.x92 = state.x63 | state.x92;

		state.x92 = state.x69 ^ state.x92;

		state.x49 = state.x92 ^ state.x49;

		state.x124 = state.x49 ^ state.x124;

		// x61 is assembled from x0, x52, x35 and x118. Many following statements then combine x61
		// with another field through OR, XOR or AND-NOT.
		state.x35 = state.x0 | state.x35;

		state.x35 = state.x52 ^ state.x35;

		state.x118 = state.x35 ^ state.x118;

		state.x61 = state.x118 ^ state.x61;

		// x118 = x7 ^ (x61 | x7) is x61 & ~x7, which is then gated by x15 and XORed with x61.
		// Example: x61 = 0110 and x7 = 0011 give 0111 ^ 0011 = 0100.
		state.x118 = state.x61 | state.x7;

		state.x118 = state.x7 ^ state.x118;

		state.x118 = state.x15 & state.x118;

		state.x118 = state.x61 ^ state.x118;

		state.x35 = state.x64 & ~state.x61;

		state.x35 = state.x13 ^ state.x35;

		state.x52 = state.x29 & ~state.x61;

		state.x52 = state.x64 ^ state.x52;

		state.x49 = state.x53 & state.x52;

		state.x92 = state.x53 & ~state.x52;

		state.x69 = state.x64 & ~state.x61;

		state.x69 = state.x69 & ~state.x53;

		state.x69 = state.x7 & ~state.x69;

		state.x147 = state.x39 & ~state.x61;

		state.x147 = state.x147 & ~state.x31;

		state.x91 = state.x61 | state.x138;

		state.x91 = state.x126 ^ state.x91;

		state.x59 = state.x65 & ~state.x61;

		state.x59 = state.x137 ^ state.x59;

		state.x59 = state.x15 & ~state.x59;

		state.x104 = state.x13 & ~state.x61;

		state.x104 = state.x37 ^ state.x104;

		state.x104 = state.x53 & ~state.x104;

		state.x104 = state.x35 ^ state.x104;

		state.x104 = state.x7 & state.x104;

		state.x35 = state.x61 | state.x37;

		state.x35 = state.x1 ^ state.x35;

		state.x49 = state.x35 ^ state.x49;

		state.x35 = state.x64 & ~state.x61;

		state.x35 = state.x37 ^ state.x35;

		state.x35 = state.x53 & ~state.x35;

		state.x57 = state.x39 & ~state.x61;

		state.x57 = state.x65 ^ state.x57;

		state.x57 = state.x57 & state.x15;

		state.x57 = state.x141 ^ state.x57;

		state.x65 = state.x61 | state.x126;

		state.x65 = state.x7 ^ state.x65;

		state.x163 = state.x15 | state.x65;

		state.x163 = state.x141 ^ state.x163;

		state.x163 = state.x163 & ~state.x31;

		state.x65 = state.x65 & ~state.x15;

		state.x138 = state.x138 & ~state.x61;

		state.x138 = state.x39 ^ state.x138;

		state.x138 = state.x15 & ~state.x138;

		state.x138 = state.x91 ^ state.x138;

		state.x138 = state.x31 | state.x138;

		state.x91 = state.x61 | state.x143;

		state.x91 = state.x64 ^ state.x91;

		state.x152 = state.x37 ^ state.x61;

		state.x48 = state.x61 | state.x48;

		state.x48 = state.x7 ^ state.x48;

		state.x143 = state.x61 | state.x143;

		state.x143 = state.x13 ^ state.x143;

		state.x92 = state.x143 ^ state.x92;

		state.x143 = state.x141 & ~state.x61;

		state.x143 = state.x141 ^ state.x143;

		state.x143 = state.x143 & ~state.x15;

		state.x143 = state.x31 | state.x143;

		state.x159 = state.x29 & ~state.x61;

		state.x159 = state.x27 ^ state.x159;

		state.x159 = state.x53 & ~state.x159;

		state.x27 = state.x29 ^ state.x61;

		state.x80 = state.x27 ^ state.x80;

		state.x104 = state.x80 ^ state.x104;

		state.x141 = state.x61 | state.x141;

		state.x141 = state.x73 ^ state.x141;

		state.x141 = state.x31 | state.x141;

		state.x141 = state.x48 ^ state.x141;

		state.x141 = state.x23 | state.x141;

		state.x106 = state.x106 & ~state.x61;

		state.x106 = state.x37 ^ state.x106;

		state.x106 = state.x53 & ~state.x106;

		state.x106 = state.x152 ^ state.x106;

		state.x137 = state.x137 ^ state.x61;

		state.x59 = state.x137 ^ state.x59;

		state.x138 = state.x59 ^ state.x138;

		state.x141 = state.x138 ^ state.x141;

		// x50 is updated once. Then x141, x138 and x59 each take x50 | x34 as a starting value and
		// are later XORed with different words: x69, x165 and x4 respectively.
		state.x50 = state.x141 ^ state.x50;

		state.x141 = state.x50 | state.x34;

		state.x138 = state.x50 | state.x34;

		state.x59 = state.x50 | state.x34;

		state.x137 = state.x34 & ~state.x50;

		state.x78 = state.x78 ^ state.x61;

		state.x152 = state.x53 & state.x78;

		state.x152 = state.x91 ^ state.x152;

		state.x91 = state.x7 & ~state.x152;

		state.x91 = state.x152 ^ state.x91;

		state.x91 = state.x91 & ~state.x45;

		state.x152 = state.x53 & state.x78;

		state.x152 = state.x27 ^ state.x152;

		state.x152 = state.x7 & state.x152;

		state.x152 = state.x106 ^ state.x152;

		state.x91 = state.x152 ^ state.x91;

		state.x2 = state.x91 ^ state.x2;

		state.x78 = state.x78 | state.x53;

		state.x78 = state.x7 & ~state.x78;

		state.x91 = state.x61 | state.x126;

		state.x91 = state.x91 & ~state.x31;

		state.x91 = state.x118 ^ state.x91;

		state.x91 = state.x91 & ~state.x23;

		state.x118 = state.x61 | state.x64;

		state.x118 = state.x29 ^ state.x118;

		state.x35 = state.x118 ^ state.x35;

		state.x69 = state.x35 ^ state.x69;

		state.x93 = state.x118 ^ state.x93;

		state.x93 = state.x7 & ~state.x93;

		state.x93 = state.x92 ^ state.x93;

		state.x92 = state.x61 | state.x126;

		state.x92 = state.x126 ^ state.x92;

		state.x147 = state.x92 ^ state.x147;

		state.x147 = state.x147 | state.x23;

		state.x92 = state.x61 | state.x29;

		state.x92 = state.x53 & ~state.x92;

		state.x92 = state.x13 ^ state.x92;

		state.x92 = state.x7 & ~state.x92;

		state.x92 = state.x37 ^ state.x92;

		state.x92 = state.x92 | state.x45;

		state.x92 = state.x104 ^ state.x92;

		state.x22 = state.x92 ^ state.x22;

		state.x92 = state.x14 & ~state.x22;

		state.x104 = state.x22 ^ state.x14;

		state.x13 = state.x53 & ~state.x61;

		state.x13 = state.x52 ^ state.x13;

		state.x78 = state.x13 ^ state.x78;

		state.x78 = state.x45 | state.x78;

		state.x78 = state.x69 ^ state.x78;

		// x4 is updated here, and the statements that follow build many masks from x4, x34 and
		// x50. Several masks are computed more than once into different fields; for example, x69 &
		// ~x50 goes into x13, x52 and x118, so that each copy can be changed independently later.
		state.x4 = state.x78 ^ state.x4;

		state.x78 = state.x4 & ~state.x50;

		state.x69 = state.x4 & ~state.x34;

		state.x13 = state.x69 & ~state.x50;

		state.x52 = state.x69 & ~state.x50;

		state.x118 = state.x69 & ~state.x50;

		// x35 = x4 ^ (x50 | x4) reduces to x50 & ~x4. Example: x50 = 1010 and x4 = 0110 give 1110
		// ^ 0110 = 1000.
		state.x35 = state.x50 | state.x4;

		state.x35 = state.x4 ^ state.x35;

		state.x152 = state.x34 ^ state.x4;

		state.x106 = state.x152 & ~state.x50;

		state.x78 = state.x152 ^ state.x78;

		state.x27 = state.x152 & ~state.x50;

		state.x152 = state.x50 | state.x152;

		state.x152 = state.x34 ^ state.x152;

		state.x59 = state.x4 ^ state.x59;

		state.x73 = state.x50 | state.x4;

		state.x73 = state.x69 ^ state.x73;

		state.x80 = state.x4 ^ state.x50;

		state.x79 = state.x4 & ~state.x50;

		state.x116 = state.x4 & ~state.x50;

		state.x142 = state.x34 | state.x4;

		state.x137 = state.x142 ^ state.x137;

		state.x110 = state.x50 | state.x142;

		state.x110 = state.x69 ^ state.x110;

		state.x118 = state.x142 ^ state.x118;

		state.x116 = state.x142 ^ state.x116;

		state.x69 = state.x142 & ~state.x4;

		state.x141 = state.x69 ^ state.x141;

		state.x69 = state.x50 | state.x142;

		state.x144 = state.x50 | state.x4;

		state.x165 = state.x34 & ~state.x4;

		state.x166 = state.x165 & ~state.x50;

		state.x166 = state.x34 ^ state.x166;

		state.x79 = state.x165 ^ state.x79;

		state.x3 = state.x165 & ~state.x50;

		state.x3 = state.x142 ^ state.x3;

		state.x27 = state.x165 ^ state.x27;

		// x165 is overwritten with x34 & x4 only after its previous value, x34 & ~x4, has been
		// consumed by the statements above.
		state.x165 = state.x34 & state.x4;

		state.x106 = state.x165 ^ state.x106;

		state.x138 = state.x165 ^ state.x138;

		state.x52 = state.x165 ^ state.x52;

		state.x151 = state.x50 | state.x165;

		state.x151 = state.x34 ^ state.x151;

		state.x165 = state.x4 & ~state.x165;

		state.x133 = state.x126 & ~state.x61;

		state.x133 = state.x39 ^ state.x133;

		state.x111 = state.x133 ^ state.x111;

		state.x111 = state.x111 & ~state.x31;

		state.x111 = state.x57 ^ state.x111;

		state.x111 = state.x23 | state.x111;

		state.x65 = state.x133 ^ state.x65;

		state.x163 = state.x65 ^ state.x163;

		state.x147 = state.x163 ^ state.x147;

		state.x122 = state.x147 ^ state.x122;

		state.x147 = state.x4 & ~state.x122;

		state.x163 = state.x56 & ~state.x122;

		state.x1 = state.x1 & ~state.x61;

		state.x1 = state.x64 ^ state.x1;

		state.x159 = state.x1 ^ state.x159;

		state.x159 = state.x7 & state.x159;

		state.x159 = state.x49 ^ state.x159;

		state.x159 = state.x45 | state.x159;

		state.x159 = state.x93 ^ state.x159;

		// Folds the incoming x16 into x159. x16 is read once more with that value, ANDed with x0,
		// before it is overwritten.
		state.x159 = state.x159 ^ state.x16;

		state.x93 = state.x76 | state.x159;

		state.x49 = state.x159 & ~state.x76;

		state.x1 = state.x86 | state.x159;

		state.x126 = state.x126 & ~state.x61;

		state.x126 = state.x126 & ~state.x15;

		state.x126 = state.x61 ^ state.x126;

		state.x126 = state.x31 | state.x126;

		state.x126 = state.x103 ^ state.x126;

		state.x91 = state.x126 ^ state.x91;

		state.x32 = state.x91 ^ state.x32;

		state.x91 = state.x39 & ~state.x61;

		state.x91 = state.x7 ^ state.x91;

		state.x91 = state.x91 & ~state.x15;

		state.x91 = state.x48 ^ state.x91;

		state.x143 = state.x91 ^ state.x143;

		state.x111 = state.x143 ^ state.x111;

		state.x54 = state.x111 ^ state.x54;

		state.x111 = state.x54 | state.x164;

		// Opens a block keyed on x9. x155 first uses its incoming value, and after x9 is updated
		// it is combined with x134, x115, x89 and x112 in many AND and AND-NOT forms.
		state.x155 = state.x155 & ~state.x0;

		state.x155 = state.x17 ^ state.x155;

		state.x155 = state.x62 & state.x155;

		state.x155 = state.x66 ^ state.x155;

		state.x9 = state.x155 ^ state.x9;

		state.x155 = state.x148 ^ state.x9;

		state.x66 = state.x9 & ~state.x134;

		state.x17 = state.x89 & state.x66;

		state.x66 = state.x89 & ~state.x66;

		state.x66 = state.x157 ^ state.x66;

		state.x66 = state.x112 & state.x66;

		state.x143 = state.x9 & ~state.x115;

		state.x143 = state.x134 ^ state.x143;

		state.x143 = state.x89 & state.x143;

		state.x91 = state.x9 & ~state.x134;

		state.x91 = state.x115 ^ state.x91;

		state.x48 = state.x89 & state.x91;

		state.x48 = state.x155 ^ state.x48;

		state.x66 = state.x48 ^ state.x66;

		state.x48 = state.x89 | state.x91;

		state.x48 = state.x112 & state.x48;

		// x126 and x155 both receive x89 & x155. x155 is next XORed with x64, and x126 is later
		// XORed with x148.
		state.x155 = state.x9 & state.x134;

		state.x155 = state.x81 ^ state.x155;

		state.x126 = state.x89 & state.x155;

		state.x155 = state.x89 & state.x155;

		state.x103 = state.x9 & state.x134;

		state.x103 = state.x115 ^ state.x103;

		state.x103 = state.x89 & ~state.x103;

		state.x64 = state.x9 & ~state.x134;

		state.x64 = state.x81 ^ state.x64;

		state.x155 = state.x64 ^ state.x155;

		state.x155 = state.x112 & ~state.x155;

		state.x64 = state.x9 & ~state.x134;

		state.x64 = state.x157 ^ state.x64;

		state.x64 = state.x89 & state.x64;

		state.x64 = state.x112 & ~state.x64;

		state.x81 = state.x157 ^ state.x9;

		state.x143 = state.x81 ^ state.x143;

		state.x81 = state.x81 & ~state.x89;

		// x88 uses its incoming value here before it is reused as scratch for x9 & ~x70. x148
		// follows the same pattern, since its incoming value is still in place when x148 & ~... is
		// computed from x9 below.
		state.x88 = state.x9 & ~state.x88;

		state.x88 = state.x157 ^ state.x88;

		state.x81 = state.x88 ^ state.x81;

		state.x81 = state.x112 & state.x81;

		state.x81 = state.x143 ^ state.x81;

		state.x81 = state.x63 | state.x81;

		state.x143 = state.x134 ^ state.x9;

		state.x143 = state.x89 & state.x143;

		state.x143 = state.x88 ^ state.x143;

		state.x88 = state.x9 & ~state.x70;

		state.x17 = state.x88 ^ state.x17;

		state.x155 = state.x17 ^ state.x155;

		state.x155 = state.x155 & state.x63;

		state.x148 = state.x9 & ~state.x148;

		state.x148 = state.x70 ^ state.x148;

		state.x139 = state.x148 ^ state.x139;

		state.x139 = state.x112 & ~state.x139;

		state.x139 = state.x63 & ~state.x139;

		state.x139 = state.x66 ^ state.x139;

		state.x40 = state.x139 ^ state.x40;

		state.x126 = state.x148 ^ state.x126;

		state.x126 = state.x112 & state.x126;

		state.x126 = state.x143 ^ state.x126;

		state.x126 = state.x126 & state.x63;

		state.x143 = state.x9 & state.x134;

		state.x143 = state.x134 ^ state.x143;

		state.x143 = state.x89 & ~state.x143;

		state.x143 = state.x91 ^ state.x143;

		state.x64 = state.x143 ^ state.x64;

		state.x126 = state.x64 ^ state.x126;

		state.x30 = state.x126 ^ state.x30;

		// x126 = x30 & ~x22, and then x143 = x30 & ~x126, which equals x30 & x22. Example: x30 =
		// 1100 and x22 = 1010 give x126 = 0100 and x143 = 1100 & 1011 = 1000.
		state.x126 = state.x30 & ~state.x22;

		state.x143 = state.x30 & ~state.x126;

		state.x143 = state.x143 ^ state.x14;

		state.x91 = state.x164 | state.x30;

		state.x148 = state.x54 | state.x91;

		state.x139 = state.x30 & ~state.x164;

		state.x66 = state.x30 & ~state.x139;

		state.x70 = state.x14 & ~state.x30;

		state.x17 = state.x30 & state.x22;

		state.x70 = state.x17 ^ state.x70;

		state.x88 = state.x14 & state.x17;

		state.x157 = state.x164 ^ state.x30;

		state.x65 = state.x14 & state.x30;

		state.x65 = state.x126 ^ state.x65;

		state.x133 = state.x14 & state.x30;

		state.x133 = state.x17 ^ state.x133;

		state.x17 = state.x22 & ~state.x30;

		state.x57 = state.x17 | state.x30;

		state.x57 = state.x57 ^ state.x14;

		state.x88 = state.x17 ^ state.x88;

		state.x90 = state.x14 & state.x30;

		state.x90 = state.x17 ^ state.x90;

		state.x17 = state.x14 & ~state.x30;

		state.x17 = state.x126 ^ state.x17;

		state.x68 = state.x14 & ~state.x30;

		state.x43 = state.x164 & ~state.x30;

		// x125 = x30 | (x164 & ~x30) equals x30 | x164.
		state.x125 = state.x30 | state.x43;

		state.x96 = state.x22 ^ state.x30;

		state.x150 = state.x14 & ~state.x96;

		state.x150 = state.x96 ^ state.x150;

		state.x87 = state.x14 & state.x96;

		state.x87 = state.x96 ^ state.x87;

		state.x68 = state.x96 ^ state.x68;

		state.x146 = state.x14 & state.x96;

		state.x146 = state.x30 ^ state.x146;

		state.x113 = state.x14 & state.x30;

		state.x113 = state.x22 ^ state.x113;

		state.x127 = state.x164 & state.x30;

		state.x81 = state.x64 ^ state.x81;

		state.x26 = state.x81 ^ state.x26;

		state.x85 = state.x9 & state.x85;

		state.x85 = state.x134 ^ state.x85;

		state.x103 = state.x85 ^ state.x103;

		state.x48 = state.x103 ^ state.x48;

		state.x155 = state.x48 ^ state.x155;

		state.x12 = state.x155 ^ state.x12;

		state.x147 = state.x12 & ~state.x147;

		// This is the last read of the incoming x16 and x0. x16 is overwritten here using x0, and
		// x0 stays unchanged until it is rebuilt near the end of the method.
		state.x16 = state.x16 & state.x0;

		state.x16 = state.x67 ^ state.x16;

		state.x16 = state.x8 | state.x16;

		state.x102 = state.x16 ^ state.x102;

		state.x102 = state.x102 & ~state.x62;

		state.x102 = state.x128 ^ state.x102;

		state.x154 = state.x102 ^ state.x154;

		// x128 and x102 both start as x19 | (x154 & ~x161). Later they are XORed with different
		// words, x103 and x58, so each needs its own copy.
		state.x102 = state.x154 & ~state.x161;

		state.x128 = state.x19 | state.x102;

		state.x102 = state.x19 | state.x102;

		state.x94 = state.x154 & state.x94;

		state.x94 = state.x167 ^ state.x94;

		state.x94 = state.x75 & ~state.x94;

		state.x160 = state.x154 & ~state.x160;

		state.x160 = state.x169 ^ state.x160;

		state.x169 = state.x154 & ~state.x161;

		state.x169 = state.x161 ^ state.x169;

		state.x169 = state.x19 & state.x169;

		state.x100 = state.x154 & ~state.x100;

		state.x100 = state.x114 ^ state.x100;

		state.x100 = state.x75 & ~state.x100;

		// x153 uses its incoming value and keeps only the lanes where x154 is clear. The result is
		// consumed when x77 is built further down.
		state.x153 = state.x153 & ~state.x154;

		state.x114 = state.x154 & ~state.x19;

		state.x167 = state.x154 & state.x161;

		state.x16 = state.x154 & ~state.x77;

		state.x16 = state.x101 ^ state.x16;

		state.x8 = state.x154 & state.x156;

		state.x8 = state.x145 ^ state.x8;

		state.x8 = state.x75 & ~state.x8;

		state.x28 = state.x154 & ~state.x28;

		state.x28 = state.x72 ^ state.x28;

		state.x28 = state.x75 & ~state.x28;

		state.x28 = state.x160 ^ state.x28;

		state.x160 = state.x154 & state.x161;

		state.x160 = state.x161 ^ state.x160;

		state.x160 = state.x160 & ~state.x19;

		state.x72 = state.x58 | state.x154;

		state.x72 = state.x101 ^ state.x72;

		state.x8 = state.x72 ^ state.x8;

		state.x72 = state.x154 & state.x101;

		state.x72 = state.x162 ^ state.x72;

		state.x72 = state.x75 & state.x72;

		state.x72 = state.x123 ^ state.x72;

		state.x72 = state.x121 & ~state.x72;

		state.x72 = state.x28 ^ state.x72;

		state.x46 = state.x72 ^ state.x46;

		state.x99 = state.x154 & ~state.x99;

		state.x99 = state.x58 ^ state.x99;

		state.x99 = state.x75 & state.x99;

		state.x99 = state.x16 ^ state.x99;

		state.x130 = state.x154 & ~state.x130;

		state.x130 = state.x162 ^ state.x130;

		state.x94 = state.x130 ^ state.x94;

		state.x156 = state.x154 & state.x156;

		state.x156 = state.x158 ^ state.x156;

		state.x156 = state.x121 & ~state.x156;

		state.x156 = state.x94 ^ state.x156;

		state.x20 = state.x156 ^ state.x20;

		state.x156 = state.x20 | state.x4;

		state.x94 = state.x20 & ~state.x122;

		state.x158 = state.x20 ^ state.x4;

		state.x130 = state.x158 & ~state.x122;

		state.x130 = state.x20 ^ state.x130;

		state.x130 = state.x12 & ~state.x130;

		state.x162 = state.x158 & ~state.x122;

		state.x162 = state.x156 ^ state.x162;

		state.x162 = state.x12 & ~state.x162;

		state.x156 = state.x158 & ~state.x122;

		state.x156 = state.x4 ^ state.x156;

		state.x147 = state.x156 ^ state.x147;

		state.x94 = state.x158 ^ state.x94;

		state.x94 = state.x12 & state.x94;

		state.x156 = state.x122 | state.x158;

		state.x156 = state.x20 ^ state.x156;

		state.x162 = state.x156 ^ state.x162;

		// x156 = x158 ^ (x122 | x158) is x122 & ~x158. It is then split into the part inside x12,
		// stored in x158, and the part outside x12, left in x156. The split must read x156 before
		// narrowing it. Example: x122 = 1100 and x158 = 0110 give 1110 ^ 0110 = 1000.
		state.x156 = state.x122 | state.x158;

		state.x156 = state.x158 ^ state.x156;

		state.x158 = state.x156 & state.x12;

		state.x156 = state.x156 & ~state.x12;

		state.x16 = state.x4 & ~state.x20;

		state.x58 = state.x122 | state.x16;

		state.x72 = state.x12 & ~state.x16;

		state.x158 = state.x16 ^ state.x158;

		state.x158 = state.x36 | state.x158;

		state.x28 = state.x16 & ~state.x122;

		state.x123 = state.x122 | state.x20;

		state.x145 = state.x4 & state.x20;

		state.x123 = state.x145 ^ state.x123;

		state.x94 = state.x123 ^ state.x94;

		state.x158 = state.x94 ^ state.x158;

		state.x94 = state.x20 & ~state.x4;

		state.x123 = state.x94 & ~state.x122;

		state.x123 = state.x16 ^ state.x123;

		state.x72 = state.x123 ^ state.x72;

		state.x72 = state.x36 | state.x72;

		state.x72 = state.x162 ^ state.x72;

		// Splits x72 by x124. x162 takes x124 & ~x72 before x72 is narrowed to x72 & ~x124, so the
		// two statements cannot be swapped.
		state.x162 = state.x124 & ~state.x72;

		state.x72 = state.x72 & ~state.x124;

		state.x123 = state.x12 & ~state.x94;

		state.x123 = state.x28 ^ state.x123;

		state.x123 = state.x123 & ~state.x36;

		state.x58 = state.x94 ^ state.x58;

		state.x130 = state.x58 ^ state.x130;

		state.x123 = state.x130 ^ state.x123;

		// x130 is formed from x124 | x123 and folded into x11 before x123 itself is narrowed to
		// x123 & x124. Both results depend on the same earlier x123.
		state.x130 = state.x124 | state.x123;

		state.x130 = state.x158 ^ state.x130;

		state.x11 = state.x130 ^ state.x11;

		state.x123 = state.x123 & state.x124;

		state.x123 = state.x158 ^ state.x123;

		state.x123 = state.x123 ^ state.x75;

		state.x156 = state.x94 ^ state.x156;

		state.x156 = state.x36 | state.x156;

		state.x156 = state.x147 ^ state.x156;

		state.x72 = state.x156 ^ state.x72;

		state.x53 = state.x72 ^ state.x53;

		state.x162 = state.x156 ^ state.x162;

		// x63 is updated here. Every earlier read of x63 in this method used its incoming value,
		// and the reads that follow use the new one.
		state.x63 = state.x162 ^ state.x63;

		state.x101 = state.x154 & ~state.x101;

		state.x101 = state.x82 ^ state.x101;

		state.x100 = state.x101 ^ state.x100;

		state.x100 = state.x121 & ~state.x100;

		state.x100 = state.x99 ^ state.x100;

		state.x132 = state.x100 ^ state.x132;

		state.x100 = state.x132 | state.x92;

		state.x99 = state.x132 & ~state.x122;

		state.x101 = state.x132 & ~state.x122;

		state.x82 = state.x101 & state.x56;

		state.x101 = state.x101 & state.x56;

		state.x162 = state.x56 | state.x132;

		state.x162 = state.x162 & ~state.x36;

		state.x156 = state.x122 | state.x132;

		state.x72 = state.x56 & ~state.x156;

		state.x156 = state.x56 & state.x156;

		state.x77 = state.x154 & state.x77;

		state.x77 = state.x107 ^ state.x77;

		state.x77 = state.x75 & ~state.x77;

		state.x77 = state.x153 ^ state.x77;

		state.x77 = state.x121 & ~state.x77;

		state.x77 = state.x8 ^ state.x77;

		state.x135 = state.x77 ^ state.x135;

		// Together with the next statement, x77 = x135 & ~x2 & ~x149. These are the lanes where
		// x135 is set and both x2 and x149 are clear.
		state.x77 = state.x135 & ~state.x2;

		state.x77 = state.x77 & ~state.x149;

		state.x8 = state.x135 | state.x26;

		state.x153 = state.x2 | state.x8;

		state.x153 = state.x8 ^ state.x153;

		state.x153 = state.x34 & state.x153;

		state.x107 = state.x8 & ~state.x2;

		state.x107 = state.x135 ^ state.x107;

		state.x147 = state.x34 & state.x107;

		state.x107 = state.x107 & ~state.x34;

		state.x94 = state.x8 & ~state.x2;

		state.x158 = state.x8 & ~state.x2;

		state.x130 = state.x8 & ~state.x26;

		state.x58 = state.x2 | state.x130;

		state.x58 = state.x135 ^ state.x58;

		state.x130 = state.x2 | state.x130;

		state.x130 = state.x130 | state.x34;

		state.x28 = state.x135 & ~state.x26;

		state.x16 = state.x28 & ~state.x2;

		state.x16 = state.x26 ^ state.x16;

		state.x28 = state.x28 & ~state.x2;

		state.x145 = state.x135 & ~state.x2;

		state.x67 = state.x135 ^ state.x26;

		state.x155 = state.x67 & ~state.x2;

		state.x48 = state.x34 | state.x155;

		state.x48 = state.x58 ^ state.x48;

		state.x155 = state.x155 & ~state.x34;

		state.x155 = state.x16 ^ state.x155;

		state.x158 = state.x67 ^ state.x158;

		state.x158 = state.x158 & ~state.x34;

		state.x158 = state.x58 ^ state.x158;

		state.x158 = state.x158 | state.x105;

		state.x107 = state.x67 ^ state.x107;

		state.x28 = state.x67 ^ state.x28;

		// x16 = x105 | (x34 & x28) must read x28 before x28 is replaced by x58 ^ (x34 & ~x28).
		// Reordering would mix the new x28 into x16.
		state.x16 = state.x34 & state.x28;

		state.x16 = state.x105 | state.x16;

		state.x16 = state.x48 ^ state.x16;

		state.x28 = state.x34 & ~state.x28;

		state.x28 = state.x58 ^ state.x28;

		state.x158 = state.x28 ^ state.x158;

		// x28 = x135 ^ (x135 & ~x2) is x135 & x2. Example: x135 = 1100 and x2 = 1010 give 1100 ^
		// 0100 = 1000.
		state.x28 = state.x135 & ~state.x2;

		state.x28 = state.x135 ^ state.x28;

		state.x58 = state.x28 & ~state.x34;

		state.x153 = state.x28 ^ state.x153;

		state.x48 = state.x2 | state.x135;

		state.x48 = state.x8 ^ state.x48;

		state.x48 = state.x48 | state.x34;

		state.x48 = state.x2 ^ state.x48;

		state.x48 = state.x105 | state.x48;

		state.x48 = state.x107 ^ state.x48;

		state.x107 = state.x135 & state.x26;

		state.x8 = state.x26 & ~state.x107;

		state.x8 = state.x2 | state.x8;

		state.x103 = state.x107 ^ state.x2;

		state.x147 = state.x103 ^ state.x147;

		state.x147 = state.x147 & ~state.x105;

		state.x58 = state.x107 ^ state.x58;

		state.x58 = state.x58 & ~state.x105;

		state.x107 = state.x26 & ~state.x135;

		state.x85 = state.x107 & ~state.x34;

		state.x85 = state.x28 ^ state.x85;

		state.x85 = state.x85 & ~state.x105;

		state.x85 = state.x153 ^ state.x85;

		state.x85 = state.x10 & ~state.x85;

		state.x153 = state.x107 & ~state.x2;

		state.x130 = state.x153 ^ state.x130;

		state.x130 = state.x10 & state.x130;

		state.x130 = state.x158 ^ state.x130;

		state.x45 = state.x130 ^ state.x45;

		state.x8 = state.x107 ^ state.x8;

		state.x8 = state.x34 & ~state.x8;

		state.x8 = state.x67 ^ state.x8;

		state.x147 = state.x8 ^ state.x147;

		state.x85 = state.x147 ^ state.x85;

		state.x39 = state.x85 ^ state.x39;

		// Splits the just-updated x39 by x63. x85 = x39 & x63 and x147 = x39 & ~x63, while x8 =
		// x63 ^ (x39 & ~x63), which equals x39 | x63.
		state.x85 = state.x39 & state.x63;

		state.x147 = state.x39 & ~state.x63;

		state.x8 = state.x39 & ~state.x63;

		state.x8 = state.x63 ^ state.x8;

		state.x94 = state.x107 ^ state.x94;

		state.x94 = state.x94 & ~state.x34;

		state.x94 = state.x103 ^ state.x94;

		state.x58 = state.x94 ^ state.x58;

		state.x58 = state.x10 & ~state.x58;

		state.x58 = state.x48 ^ state.x58;

		state.x33 = state.x58 ^ state.x33;

		state.x107 = state.x107 ^ state.x2;

		state.x107 = state.x34 & ~state.x107;

		state.x107 = state.x2 ^ state.x107;

		state.x107 = state.x107 | state.x105;

		state.x107 = state.x155 ^ state.x107;

		state.x107 = state.x10 & state.x107;

		state.x107 = state.x16 ^ state.x107;

		state.x134 = state.x107 ^ state.x134;

		// x0 is overwritten only here, after every read of its incoming value above. x109 and x131
		// are read here with their incoming values before both are reused as scratch in the next
		// block.
		state.x0 = state.x109 & ~state.x0;

		state.x0 = state.x131 ^ state.x0;

		state.x0 = state.x62 & ~state.x0;

		state.x0 = state.x71 ^ state.x0;

		state.x129 = state.x0 ^ state.x129;

		// x129, just updated, drives the following block together with x154, x161, x19, x117 and
		// x75. x71 and x62 are reused as scratch right after their last incoming reads, in the
		// statements that rebuilt x0.
		state.x167 = state.x129 ^ state.x167;

		state.x167 = state.x167 | state.x19;

		state.x0 = state.x154 & state.x129;

		state.x71 = state.x161 & state.x129;

		// x62 = x129 & ~(x161 & x129) equals x129 & ~x161. Example: x129 = 1110 and x161 = 0110
		// give x71 = 0110 and x62 = 1000.
		state.x62 = state.x129 & ~state.x71;

		state.x131 = state.x154 & ~state.x62;

		state.x131 = state.x62 ^ state.x131;

		state.x131 = state.x131 | state.x19;

		state.x62 = state.x154 & ~state.x71;

		state.x62 = state.x71 ^ state.x62;

		state.x62 = state.x62 & ~state.x19;

		state.x109 = state.x19 & ~state.x71;

		state.x107 = state.x154 & ~state.x71;

		state.x16 = state.x19 & state.x71;

		state.x155 = state.x154 & ~state.x71;

		state.x58 = state.x154 & state.x71;

		state.x58 = state.x129 ^ state.x58;

		state.x102 = state.x58 ^ state.x102;

		state.x102 = state.x117 & state.x102;

		state.x62 = state.x58 ^ state.x62;

		state.x48 = state.x129 & ~state.x161;

		state.x94 = state.x154 & state.x48;

		state.x94 = state.x48 ^ state.x94;

		state.x109 = state.x94 ^ state.x109;

		state.x109 = state.x117 & ~state.x109;

		state.x94 = state.x94 & ~state.x19;

		state.x103 = state.x154 & state.x48;

		state.x103 = state.x161 ^ state.x103;

		state.x128 = state.x103 ^ state.x128;

		state.x128 = state.x117 & ~state.x128;

		state.x128 = state.x94 ^ state.x128;

		state.x128 = state.x75 & ~state.x128;

		state.x0 = state.x48 ^ state.x0;

		state.x167 = state.x0 ^ state.x167;

		state.x167 = state.x117 & ~state.x167;

		state.x0 = state.x154 & state.x48;

		state.x0 = state.x71 ^ state.x0;

		state.x16 = state.x0 ^ state.x16;

		state.x16 = state.x117 & ~state.x16;

		state.x16 = state.x62 ^ state.x16;

		state.x62 = state.x19 & ~state.x0;

		state.x62 = state.x58 ^ state.x62;

		state.x167 = state.x62 ^ state.x167;

		state.x167 = state.x75 & state.x167;

		state.x62 = state.x129 & ~state.x19;

		state.x58 = state.x161 ^ state.x129;

		state.x71 = state.x154 & ~state.x58;

		state.x94 = state.x58 ^ state.x154;

		state.x131 = state.x94 ^ state.x131;

		state.x94 = state.x154 & ~state.x58;

		state.x94 = state.x48 ^ state.x94;

		state.x94 = state.x94 ^ state.x19;

		state.x107 = state.x58 ^ state.x107;

		state.x160 = state.x107 ^ state.x160;

		state.x102 = state.x160 ^ state.x102;

		state.x102 = state.x75 & ~state.x102;

		state.x160 = state.x19 & ~state.x129;

		state.x160 = state.x0 ^ state.x160;

		state.x160 = state.x117 & state.x160;

		state.x0 = state.x129 | state.x161;

		state.x155 = state.x0 ^ state.x155;

		state.x62 = state.x155 ^ state.x62;

		state.x160 = state.x62 ^ state.x160;

		state.x167 = state.x160 ^ state.x167;

		state.x24 = state.x167 ^ state.x24;

		// x167 = x24 ^ (x24 & ~x86) is x24 & x86, which is then ORed with x76. Example: x24 = 1100
		// and x86 = 1010 give 0100, then 1100 ^ 0100 = 1000.
		state.x167 = state.x24 & ~state.x86;

		state.x167 = state.x24 ^ state.x167;

		state.x167 = state.x76 | state.x167;

		state.x160 = state.x24 ^ state.x2;

		state.x62 = state.x135 & state.x160;

		state.x62 = state.x2 ^ state.x62;

		state.x155 = state.x160 ^ state.x135;

		state.x107 = state.x149 | state.x160;

		state.x58 = state.x135 & state.x160;

		state.x48 = state.x135 & state.x24;

		state.x103 = state.x2 | state.x24;

		state.x103 = state.x135 & ~state.x103;

		state.x103 = state.x103 & ~state.x149;

		state.x67 = state.x24 & state.x2;

		state.x130 = state.x135 & state.x67;

		state.x130 = state.x67 ^ state.x130;

		state.x107 = state.x130 ^ state.x107;

		state.x107 = state.x40 & ~state.x107;

		state.x107 = state.x32 | state.x107;

		state.x130 = state.x130 & ~state.x149;

		state.x158 = state.x149 | state.x67;

		state.x158 = state.x155 ^ state.x158;

		state.x67 = state.x67 & ~state.x149;

		state.x67 = state.x62 ^ state.x67;

		state.x67 = state.x40 & ~state.x67;

		state.x155 = state.x24 & ~state.x159;

		state.x153 = state.x155 ^ state.x86;

		state.x153 = state.x153 & ~state.x76;

		state.x28 = state.x86 | state.x155;

		state.x28 = state.x155 ^ state.x28;

		state.x153 = state.x28 ^ state.x153;

		state.x28 = state.x155 & ~state.x86;

		state.x81 = state.x159 | state.x155;

		state.x64 = state.x81 & ~state.x86;

		// x18 captures x81 ^ x86 at this point. It is read in the next statement and again only in
		// the final statement, after x81 has been recomputed several times.
		state.x18 = state.x81 ^ state.x86;

		state.x119 = state.x76 | state.x18;

		state.x119 = state.x64 ^ state.x119;

		state.x119 = state.x119 & ~state.x32;

		state.x81 = state.x81 & ~state.x86;

		state.x140 = state.x24 & ~state.x86;

		state.x95 = state.x86 | state.x24;

		state.x97 = state.x24 & ~state.x86;

		state.x74 = state.x2 & ~state.x24;

		state.x103 = state.x74 ^ state.x103;

		state.x67 = state.x103 ^ state.x67;

		state.x67 = state.x67 & ~state.x32;

		state.x103 = state.x135 & state.x74;

		state.x103 = state.x103 & ~state.x149;

		state.x120 = state.x149 & state.x74;

		state.x74 = state.x2 & ~state.x74;

		state.x58 = state.x74 ^ state.x58;

		state.x25 = state.x135 & ~state.x74;

		state.x25 = state.x160 ^ state.x25;

		state.x25 = state.x149 | state.x25;

		state.x48 = state.x74 ^ state.x48;

		state.x74 = state.x135 & ~state.x24;

		state.x130 = state.x74 ^ state.x130;

		state.x130 = state.x40 & ~state.x130;

		state.x130 = state.x158 ^ state.x130;

		state.x67 = state.x130 ^ state.x67;

		state.x67 = state.x67 ^ state.x19;

		// Builds masks from x67 and x123: x130 = x67 & ~x123, x158 = x123 & ~x67 (the XOR removes
		// the shared bits), x74 and x171 = x67 & x123, and x136 = x123 ^ (x67 & ~x123), which is
		// x67 | x123.
		state.x130 = state.x67 & ~state.x123;

		state.x158 = state.x67 & state.x123;

		state.x158 = state.x123 ^ state.x158;

		state.x74 = state.x67 & state.x123;

		state.x136 = state.x67 & ~state.x123;

		state.x136 = state.x123 ^ state.x136;

		state.x171 = state.x67 & state.x123;

		state.x83 = state.x24 ^ state.x159;

		state.x97 = state.x83 ^ state.x97;

		state.x170 = state.x97 & ~state.x76;

		state.x170 = state.x32 | state.x170;

		state.x83 = state.x83 ^ state.x86;

		state.x49 = state.x83 ^ state.x49;

		state.x83 = state.x159 & ~state.x24;

		state.x168 = state.x86 | state.x83;

		state.x93 = state.x168 ^ state.x93;

		// x168 = x93 ^ (x93 & ~x32) reduces to x93 & x32 before the AND-NOT with x164.
		state.x168 = state.x93 & ~state.x32;

		state.x168 = state.x93 ^ state.x168;

		state.x168 = state.x164 & ~state.x168;

		state.x140 = state.x83 ^ state.x140;

		state.x167 = state.x140 ^ state.x167;

		state.x167 = state.x32 | state.x167;

		state.x167 = state.x49 ^ state.x167;

		state.x168 = state.x167 ^ state.x168;

		state.x41 = state.x168 ^ state.x41;

		state.x140 = state.x76 & ~state.x140;

		state.x140 = state.x32 | state.x140;

		state.x81 = state.x83 ^ state.x81;

		state.x168 = state.x83 ^ state.x86;

		state.x168 = state.x76 & ~state.x168;

		state.x168 = state.x97 ^ state.x168;

		state.x140 = state.x168 ^ state.x140;

		state.x28 = state.x83 ^ state.x28;

		state.x98 = state.x28 ^ state.x98;

		state.x170 = state.x98 ^ state.x170;

		state.x83 = state.x159 & ~state.x83;

		state.x1 = state.x83 ^ state.x1;

		state.x1 = state.x76 & state.x1;

		state.x1 = state.x64 ^ state.x1;

		state.x119 = state.x1 ^ state.x119;

		state.x119 = state.x119 & ~state.x164;

		state.x119 = state.x140 ^ state.x119;

		// x154 is updated again here. Every read since its previous update, where x102 was folded
		// into it, used that earlier value. The statements that follow combine the new x154 with
		// x67, x123 and x33.
		state.x154 = state.x119 ^ state.x154;

		state.x119 = state.x123 & ~state.x154;

		state.x74 = state.x119 ^ state.x74;

		state.x119 = state.x154 ^ state.x123;

		state.x1 = state.x67 & state.x119;

		state.x1 = state.x154 ^ state.x1;

		state.x64 = state.x67 & state.x119;

		state.x64 = state.x123 ^ state.x64;

		state.x98 = state.x67 & state.x119;

		state.x28 = state.x33 & ~state.x154;

		state.x168 = state.x154 & state.x123;

		// x168 = x154 & x123, so x97 = x67 & ~(x154 & x123). The next two statements give x167 =
		// x67 & ~(x123 & ~x154).
		state.x97 = state.x67 & ~state.x168;

		state.x167 = state.x123 & ~state.x168;

		state.x167 = state.x67 & ~state.x167;

		state.x49 = state.x33 & state.x154;

		state.x93 = state.x154 | state.x123;

		state.x60 = state.x67 & state.x93;

		state.x60 = state.x119 ^ state.x60;

		state.x171 = state.x93 ^ state.x171;

		state.x6 = state.x67 & ~state.x93;

		state.x172 = state.x67 & state.x93;

		state.x172 = state.x123 ^ state.x172;

		state.x173 = state.x93 ^ state.x67;

		state.x97 = state.x93 ^ state.x97;

		state.x174 = state.x93 & ~state.x123;

		state.x174 = state.x67 & ~state.x174;

		state.x175 = state.x67 & ~state.x93;

		state.x175 = state.x154 ^ state.x175;

		// x176 = x154 & ~x123 is read three times before being overwritten with x67 & x176, and
		// then XORed with x93.
		state.x176 = state.x154 & ~state.x123;

		state.x98 = state.x176 ^ state.x98;

		state.x177 = state.x67 & state.x176;

		state.x167 = state.x176 ^ state.x167;

		state.x176 = state.x67 & state.x176;

		state.x176 = state.x93 ^ state.x176;

		state.x95 = state.x83 ^ state.x95;

		state.x83 = state.x95 & ~state.x76;

		state.x83 = state.x81 ^ state.x83;

		state.x83 = state.x32 | state.x83;

		state.x95 = state.x95 & ~state.x76;

		state.x95 = state.x86 ^ state.x95;

		state.x95 = state.x32 | state.x95;

		state.x95 = state.x153 ^ state.x95;

		state.x95 = state.x164 & state.x95;

		state.x95 = state.x170 ^ state.x95;

		// x84, first updated near the top of the method, is updated again here with x95.
		state.x84 = state.x95 ^ state.x84;

		// x95 restarts as x24 & ~x2. Its previous value was consumed by the statement above.
		state.x95 = state.x24 & ~state.x2;

		state.x170 = state.x135 & state.x95;

		state.x170 = state.x95 ^ state.x170;

		state.x153 = state.x40 & ~state.x170;

		state.x81 = state.x149 | state.x95;

		state.x81 = state.x48 ^ state.x81;

		state.x81 = state.x40 & state.x81;

		state.x81 = state.x170 ^ state.x81;

		state.x81 = state.x32 | state.x81;

		state.x170 = state.x135 & ~state.x95;

		state.x48 = state.x2 | state.x95;

		state.x178 = state.x48 ^ state.x135;

		state.x103 = state.x178 ^ state.x103;

		state.x103 = state.x40 & state.x103;

		state.x170 = state.x48 ^ state.x170;

		state.x170 = state.x170 & ~state.x149;

		state.x170 = state.x58 ^ state.x170;

		// XORs x77 with x48 = x2 | x95 in the window before x48 is overwritten with x95 ^ (x135 &
		// ~x95).
		state.x77 = state.x48 ^ state.x77;

		state.x48 = state.x135 & ~state.x95;

		state.x48 = state.x95 ^ state.x48;

		state.x48 = state.x48 & state.x149;

		state.x48 = state.x160 ^ state.x48;

		state.x153 = state.x48 ^ state.x153;

		state.x81 = state.x153 ^ state.x81;

		// Updates x15. Every earlier read of x15, in the block keyed on x61, used its incoming
		// value.
		state.x15 = state.x81 ^ state.x15;

		// x81 is rebuilt from x24, x86, x155 and x76 and then XORed with the x18 captured earlier,
		// so the final statement mixes in a word from much earlier in the sequence.
		state.x81 = state.x24 & ~state.x86;

		state.x81 = state.x155 ^ state.x81;

		state.x81 = state.x76 | state.x81;

		state.x81 = state.x81 ^ state.x18;
	}
}
