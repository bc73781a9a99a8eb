/*
 * Runs one fixed network of AND, OR, XOR and NOT over the integer word fields of a shared
 * BitsliceState and writes the results back into that same object; Java applies these operators to
 * each bit on its own, so each bit position is a separate run of the same network. The constructor
 * only keeps a reference to the state. transform runs the whole straight-line sequence once per
 * call. Many fields serve as inputs, as scratch registers and as results, so the sequence depends
 * strictly on order: a field is read with its incoming value in early steps, then reused or
 * updated by XOR, and later steps read the new content. The caller must load the state before
 * calling transform and read the updated fields afterwards; calling transform twice on the same
 * object feeds the network its own output.
 */
package app.crypto;

/**
 * Keeps no per-call data of its own; every effect of transform lands in the referenced state, so
 * two instances built on the same state object mutate the same words.
 */
final class BitsliceRound implements BlockTransform
{
	/**
	 * Shared, mutable input and output of the round; every statement of transform reads and writes
	 * it in place, and it is never reassigned after construction because the field is final.
	 */
	private final BitsliceState	state;

	/**
	 * Stores the given state object as it is, and no wire is touched until transform runs. A
	 * null state is not rejected here and would surface as a NullPointerException on the first
	 * field access in transform.
	 */
	BitsliceRound(final BitsliceState state)
	{
		this.state = state;
	}

	// Mixes the shared bitsliced state words in place; neither byte array is read or written.
	@Override
	public final void transform(final byte[] input, final byte[] output)
	{
		// Builds wire1 as ((wire26 AND wire66) XOR wire139) OR wire42, with wire124 masked out;
		// this must run before wire66 and wire139 are overwritten further down. For a bit with
		// wire26=1, wire66=1, wire139=0, wire42=0 and wire124=0 the result bit is 1, and any bit
		// with wire124=1 becomes 0.
		this.state.wire1 = this.state.wire26 & this.state.wire66;
		this.state.wire1 = this.state.wire139 ^ this.state.wire1;
		this.state.wire1 = this.state.wire1 | this.state.wire42;
		this.state.wire1 = this.state.wire1 & ~this.state.wire124;
		// wire177 is only scratch here: it takes (wire26 AND NOT wire4) XOR wire50, which is
		// folded into wire144 and then into wire1, so wire1 ends up as the XOR of the masked term
		// above and the updated wire144.
		this.state.wire177 = this.state.wire26 & ~this.state.wire4;
		this.state.wire177 = this.state.wire50 ^ this.state.wire177;
		this.state.wire144 = this.state.wire177 ^ this.state.wire144;
		this.state.wire1 = this.state.wire144 ^ this.state.wire1;
		// Reads the incoming wire181 before replacing it; the chain folds (wire26 AND NOT old
		// wire181) XOR wire184 into wire138 and then into wire174, and only wire174 keeps that
		// result because wire138 is reused as scratch right after.
		this.state.wire181 = this.state.wire26 & ~this.state.wire181;
		this.state.wire181 = this.state.wire184 ^ this.state.wire181;
		this.state.wire138 = this.state.wire181 ^ this.state.wire138;
		this.state.wire174 = this.state.wire138 ^ this.state.wire174;
		// Recomputes wire26 AND NOT wire4, the value wire177 held above, because wire177 has since
		// been overwritten; this method never assigns wire26 or wire4, so the two computations
		// agree.
		this.state.wire138 = this.state.wire26 & ~this.state.wire4;
		this.state.wire138 = this.state.wire66 ^ this.state.wire138;
		this.state.wire100 = this.state.wire138 ^ this.state.wire100;
		this.state.wire148 = this.state.wire100 ^ this.state.wire148;
		// wire44 is updated in place with wire26 AND NOT wire50, and the new wire44 is then XORed
		// into wire64; both reads see wire44 before it is reused as scratch later.
		this.state.wire100 = this.state.wire26 & ~this.state.wire50;
		this.state.wire44 = this.state.wire100 ^ this.state.wire44;
		this.state.wire64 = this.state.wire44 ^ this.state.wire64;
		// wire139 is narrowed by wire26, XORed with the incoming wire180 and folded into wire168,
		// then gated by wire42 and combined with the incoming wire71; wire180 and wire71 are read
		// here before they are reused as scratch further down.
		this.state.wire139 = this.state.wire26 & this.state.wire139;
		this.state.wire139 = this.state.wire180 ^ this.state.wire139;
		this.state.wire168 = this.state.wire139 ^ this.state.wire168;
		this.state.wire139 = this.state.wire42 & this.state.wire139;
		this.state.wire139 = this.state.wire71 ^ this.state.wire139;
		// Computes wire168 XOR (wire124 OR (wire127 XOR (wire42 AND NOT (wire186 XOR wire26))));
		// where a bit of wire124 is 1 the result is the inverse of wire168, because the OR forces
		// that bit to 1 before the XOR.
		this.state.wire186 = this.state.wire186 ^ this.state.wire26;
		this.state.wire186 = this.state.wire42 & ~this.state.wire186;
		this.state.wire186 = this.state.wire127 ^ this.state.wire186;
		this.state.wire186 = this.state.wire124 | this.state.wire186;
		this.state.wire186 = this.state.wire168 ^ this.state.wire186;
		// These four chained XORs leave wire5 equal to the XOR of the incoming wire122, wire128,
		// wire101, wire82 and wire5. The intermediate fields are overwritten a few steps later, so
		// only wire5 keeps the sum. For a bit where exactly three of the five inputs are 1 the new
		// wire5 bit is 1; with two it is 0.
		this.state.wire128 = this.state.wire122 ^ this.state.wire128;
		this.state.wire101 = this.state.wire128 ^ this.state.wire101;
		this.state.wire82 = this.state.wire101 ^ this.state.wire82;
		this.state.wire5 = this.state.wire82 ^ this.state.wire5;
		// From here wire5 means the updated value, and wire82, wire101 and wire128 become scratch
		// derived from wire5, wire21 and wire37; wire101 is wire37 OR wire21 OR wire5.
		this.state.wire82 = this.state.wire21 | this.state.wire5;
		this.state.wire101 = this.state.wire37 | this.state.wire82;
		// (wire21 OR wire5) AND NOT wire21 drops every bit that wire21 sets, so wire128 is wire5
		// AND NOT wire21.
		this.state.wire128 = this.state.wire82 & ~this.state.wire21;
		// wire82 becomes wire5 XOR ((wire21 OR wire5) AND NOT wire37); for wire5=1, wire21=0,
		// wire37=0 that is 1 XOR 1 = 0, while wire37=1 leaves it at 1.
		this.state.wire82 = this.state.wire82 & ~this.state.wire37;
		this.state.wire82 = this.state.wire5 ^ this.state.wire82;
		// wire122 is now wire5 AND wire21, the source for the next several masks; all of them must
		// read it before wire122 is reused for wire154 AND NOT wire5.
		this.state.wire122 = this.state.wire5 & this.state.wire21;
		this.state.wire168 = this.state.wire37 | this.state.wire122;
		this.state.wire168 = this.state.wire128 ^ this.state.wire168;
		this.state.wire165 = this.state.wire168 ^ this.state.wire165;
		// (wire37 OR wire122) XOR wire122 reduces to wire37 AND NOT wire122, so wire128 keeps only
		// bits where wire37 is set and wire122 is not.
		this.state.wire128 = this.state.wire37 | this.state.wire122;
		this.state.wire128 = this.state.wire122 ^ this.state.wire128;
		// wire127 and wire180 start from the same value, wire122 AND NOT wire37. wire180 is then
		// XORed back with wire122, which leaves wire122 AND wire37, and is finally turned into
		// wire29 AND NOT that.
		this.state.wire127 = this.state.wire122 & ~this.state.wire37;
		// wire71 becomes wire29 AND (wire37 OR wire122); wire29 is still its incoming value here,
		// because the method does not update it until much later.
		this.state.wire71 = this.state.wire37 | this.state.wire122;
		this.state.wire71 = this.state.wire29 & this.state.wire71;
		this.state.wire180 = this.state.wire122 & ~this.state.wire37;
		this.state.wire180 = this.state.wire122 ^ this.state.wire180;
		this.state.wire180 = this.state.wire29 & ~this.state.wire180;
		// Reuses wire122 for wire154 AND NOT wire5; every step below that reads wire122, up to its
		// next reassignment, sees this value and not wire5 AND wire21.
		this.state.wire122 = this.state.wire154 & ~this.state.wire5;
		this.state.wire49 = this.state.wire122 ^ this.state.wire49;
		this.state.wire49 = this.state.wire121 | this.state.wire49;
		// (wire33 AND NOT wire122) XOR wire122 equals wire33 OR wire122 because the two operands
		// share no set bit, so wire44 becomes (wire33 OR wire122) with wire121 masked out.
		// Example: wire33=0, wire122=1, wire121=0 gives 1.
		this.state.wire44 = this.state.wire33 & ~this.state.wire122;
		this.state.wire44 = this.state.wire122 ^ this.state.wire44;
		this.state.wire44 = this.state.wire44 & ~this.state.wire121;
		// wire33 AND NOT wire122 goes into wire100 twice. The first copy is consumed into wire49;
		// the same expression is then reloaded because wire100 was overwritten in between, and the
		// later XOR with wire91 sees the reloaded copy.
		this.state.wire100 = this.state.wire33 & ~this.state.wire122;
		this.state.wire100 = this.state.wire5 ^ this.state.wire100;
		this.state.wire49 = this.state.wire100 ^ this.state.wire49;
		this.state.wire100 = this.state.wire33 & ~this.state.wire122;
		// wire138 first holds wire5 OR wire122 and feeds wire66, wire28 and wire181. Only then is
		// it narrowed to wire122 XOR (wire33 AND that OR), so those three reads must come first.
		this.state.wire138 = this.state.wire5 | this.state.wire122;
		this.state.wire66 = this.state.wire138 & ~this.state.wire121;
		this.state.wire28 = this.state.wire138 ^ this.state.wire28;
		this.state.wire181 = this.state.wire138 ^ this.state.wire33;
		this.state.wire138 = this.state.wire33 & this.state.wire138;
		this.state.wire138 = this.state.wire122 ^ this.state.wire138;
		this.state.wire184 = this.state.wire138 & ~this.state.wire121;
		// wire144 holds wire33 AND NOT wire5 for the OR with wire121. wire177 ends as wire51 OR
		// ((wire5 OR wire122) XOR wire33 XOR (wire121 OR wire144)), so any bit with wire51 set is
		// 1 there regardless of the rest.
		this.state.wire144 = this.state.wire33 & ~this.state.wire5;
		this.state.wire177 = this.state.wire121 | this.state.wire144;
		this.state.wire177 = this.state.wire181 ^ this.state.wire177;
		this.state.wire177 = this.state.wire51 | this.state.wire177;
		// wire181 is reused for wire5 XOR wire21; it feeds the wire52, wire166 and wire101 chains
		// that follow, each gated by wire29 and then by wire84.
		this.state.wire181 = this.state.wire5 ^ this.state.wire21;
		this.state.wire52 = this.state.wire181 & ~this.state.wire37;
		this.state.wire52 = this.state.wire5 ^ this.state.wire52;
		this.state.wire166 = this.state.wire29 & ~this.state.wire181;
		this.state.wire166 = this.state.wire82 ^ this.state.wire166;
		this.state.wire166 = this.state.wire84 & ~this.state.wire166;
		// wire101 still holds wire37 OR wire21 OR wire5, so it becomes that XOR wire5 XOR wire21,
		// is then masked out of wire29 and combined with wire52.
		this.state.wire101 = this.state.wire181 ^ this.state.wire101;
		this.state.wire101 = this.state.wire29 & ~this.state.wire101;
		this.state.wire101 = this.state.wire52 ^ this.state.wire101;
		// wire52 is recomputed as wire181 AND NOT wire37, but is now XORed with wire21 instead of
		// wire5; the same wire29 AND NOT wire52 mask is then taken twice, once for wire82 and once
		// for wire52.
		this.state.wire52 = this.state.wire181 & ~this.state.wire37;
		this.state.wire52 = this.state.wire21 ^ this.state.wire52;
		this.state.wire82 = this.state.wire29 & ~this.state.wire52;
		this.state.wire82 = this.state.wire5 ^ this.state.wire82;
		this.state.wire82 = this.state.wire84 & this.state.wire82;
		// wire82 absorbs wire165, which was updated in place with wire168 above.
		this.state.wire82 = this.state.wire165 ^ this.state.wire82;
		this.state.wire52 = this.state.wire29 & ~this.state.wire52;
		this.state.wire52 = this.state.wire128 ^ this.state.wire52;
		this.state.wire52 = this.state.wire84 & ~this.state.wire52;
		this.state.wire128 = this.state.wire29 & ~this.state.wire181;
		this.state.wire128 = this.state.wire168 ^ this.state.wire128;
		this.state.wire128 = this.state.wire84 & this.state.wire128;
		this.state.wire128 = this.state.wire101 ^ this.state.wire128;
		// wire128 is consumed twice in a fixed order: first it is OR-ed with wire121 into wire101,
		// then it is narrowed in place to wire128 AND wire121. Swapping the two steps would change
		// wire101.
		this.state.wire101 = this.state.wire121 | this.state.wire128;
		this.state.wire128 = this.state.wire128 & this.state.wire121;
		// wire127 (wire122 AND NOT wire37, taken before wire122 was reused) is XORed with wire181
		// and fed through wire180 into wire166. wire180 and wire166 each get one OR and one AND
		// with wire121, giving two related results that are XORed with wire82.
		this.state.wire127 = this.state.wire181 ^ this.state.wire127;
		this.state.wire180 = this.state.wire127 ^ this.state.wire180;
		this.state.wire166 = this.state.wire180 ^ this.state.wire166;
		this.state.wire180 = this.state.wire121 | this.state.wire166;
		this.state.wire180 = this.state.wire82 ^ this.state.wire180;
		// wire108 is updated in place, and wire180 is then set to wire93 XOR the new wire108;
		// wire108 is not assigned again in this method, so every later read of it sees this
		// updated value.
		this.state.wire108 = this.state.wire180 ^ this.state.wire108;
		this.state.wire180 = this.state.wire93 ^ this.state.wire108;
		this.state.wire166 = this.state.wire121 & this.state.wire166;
		this.state.wire166 = this.state.wire82 ^ this.state.wire166;
		// wire164 is updated in place and then fans out: it gates wire119, wire6, wire58 and
		// wire83 and is paired with wire38 in several masks.
		this.state.wire164 = this.state.wire166 ^ this.state.wire164;
		// wire119 is narrowed by wire164 and combined with the incoming wire131, which is read
		// here before it is overwritten with wire38 AND wire164 two steps later; the result is
		// XORed into wire41.
		this.state.wire119 = this.state.wire164 & this.state.wire119;
		this.state.wire119 = this.state.wire131 ^ this.state.wire119;
		this.state.wire41 = this.state.wire119 ^ this.state.wire41;
		this.state.wire119 = this.state.wire164 ^ this.state.wire38;
		this.state.wire131 = this.state.wire38 & this.state.wire164;
		// wire6 reads its own incoming value, (wire164 AND NOT wire6) XOR wire173, and is folded
		// into wire84. Only after that are wire6 and wire173 both set to wire38 AND NOT wire164,
		// so the order of these steps decides which value wire84 receives.
		this.state.wire6 = this.state.wire164 & ~this.state.wire6;
		this.state.wire6 = this.state.wire173 ^ this.state.wire6;
		this.state.wire84 = this.state.wire6 ^ this.state.wire84;
		this.state.wire6 = this.state.wire38 & ~this.state.wire164;
		this.state.wire173 = this.state.wire38 & ~this.state.wire164;
		// wire58 follows the same pattern with wire172 and is folded into wire31. wire83 then
		// masks its own incoming value by NOT wire164 and XORs it with wire172 and wire154.
		this.state.wire58 = this.state.wire164 & ~this.state.wire58;
		this.state.wire58 = this.state.wire172 ^ this.state.wire58;
		this.state.wire31 = this.state.wire58 ^ this.state.wire31;
		this.state.wire58 = this.state.wire38 & this.state.wire164;
		this.state.wire83 = this.state.wire83 & ~this.state.wire164;
		this.state.wire83 = this.state.wire172 ^ this.state.wire83;
		this.state.wire83 = this.state.wire83 ^ this.state.wire154;
		// The wire71, wire52, wire101 chain sums several earlier masks by XOR, and the total is
		// folded into wire34. wire34 then gates three separate updates: wire148 into wire161,
		// wire174 into wire7, and wire64 into wire47.
		this.state.wire71 = this.state.wire127 ^ this.state.wire71;
		this.state.wire52 = this.state.wire71 ^ this.state.wire52;
		this.state.wire101 = this.state.wire52 ^ this.state.wire101;
		this.state.wire34 = this.state.wire101 ^ this.state.wire34;
		this.state.wire148 = this.state.wire34 & this.state.wire148;
		this.state.wire148 = this.state.wire68 ^ this.state.wire148;
		this.state.wire161 = this.state.wire148 ^ this.state.wire161;
		this.state.wire174 = this.state.wire34 & this.state.wire174;
		this.state.wire174 = this.state.wire186 ^ this.state.wire174;
		this.state.wire7 = this.state.wire174 ^ this.state.wire7;
		this.state.wire64 = this.state.wire34 & ~this.state.wire64;
		this.state.wire64 = this.state.wire74 ^ this.state.wire64;
		this.state.wire47 = this.state.wire64 ^ this.state.wire47;
		// wire64, wire74, wire174 and wire186 all receive the same value, wire47 AND wire31, as
		// separate starting points; each is later combined differently, so they must stay distinct
		// fields even though they start equal.
		this.state.wire64 = this.state.wire47 & this.state.wire31;
		this.state.wire74 = this.state.wire47 & this.state.wire31;
		this.state.wire174 = this.state.wire47 & this.state.wire31;
		this.state.wire186 = this.state.wire47 & this.state.wire31;
		// wire139 is gated by wire34, XORed with wire1 from the opening steps and folded into
		// wire21, then reused for wire84 OR the new wire21; every earlier read of wire21 saw its
		// incoming value.
		this.state.wire139 = this.state.wire34 & ~this.state.wire139;
		this.state.wire139 = this.state.wire1 ^ this.state.wire139;
		this.state.wire21 = this.state.wire139 ^ this.state.wire21;
		this.state.wire139 = this.state.wire84 | this.state.wire21;
		// wire149 becomes the selector for the next block. Most terms have the shape (x AND
		// wire149) or (wire149 AND NOT x), then XOR y, so where a bit of wire149 is 0 the AND term
		// vanishes or the old x passes. For example, wire56 turns into wire40 wherever wire149 is
		// 0.
		this.state.wire128 = this.state.wire52 ^ this.state.wire128;
		this.state.wire149 = this.state.wire128 ^ this.state.wire149;
		// wire114 and wire60 read their own incoming values, and the incoming wire171 and wire97,
		// before those fields are reassigned later in this block. They are then masked by wire2:
		// OR for wire114, AND NOT for wire60.
		this.state.wire114 = this.state.wire114 & this.state.wire149;
		this.state.wire114 = this.state.wire171 ^ this.state.wire114;
		this.state.wire60 = this.state.wire60 & this.state.wire149;
		this.state.wire60 = this.state.wire97 ^ this.state.wire60;
		this.state.wire60 = this.state.wire60 & ~this.state.wire2;
		this.state.wire60 = this.state.wire114 ^ this.state.wire60;
		this.state.wire114 = this.state.wire149 & ~this.state.wire81;
		this.state.wire114 = this.state.wire175 ^ this.state.wire114;
		this.state.wire114 = this.state.wire114 | this.state.wire2;
		// wire175 reads wire142 and the incoming wire19 before either is reassigned, and is OR-ed
		// with wire2, so bits set in wire2 are 1 before the XOR with wire102.
		this.state.wire175 = this.state.wire149 & ~this.state.wire142;
		this.state.wire175 = this.state.wire19 ^ this.state.wire175;
		this.state.wire175 = this.state.wire175 | this.state.wire2;
		this.state.wire94 = this.state.wire149 & ~this.state.wire94;
		this.state.wire94 = this.state.wire142 ^ this.state.wire94;
		this.state.wire94 = this.state.wire2 & this.state.wire94;
		this.state.wire56 = this.state.wire56 & this.state.wire149;
		this.state.wire56 = this.state.wire40 ^ this.state.wire56;
		// wire171 becomes (wire149 OR wire171) XOR wire81 and is XORed into both wire114 and
		// wire94; wire81 is read here with its incoming value.
		this.state.wire171 = this.state.wire149 | this.state.wire171;
		this.state.wire171 = this.state.wire81 ^ this.state.wire171;
		this.state.wire114 = this.state.wire171 ^ this.state.wire114;
		this.state.wire94 = this.state.wire171 ^ this.state.wire94;
		// wire102 and, a few steps later, wire19 are XORed in place with wire149, which inverts
		// every bit where wire149 is 1; these values flow into wire175 and wire97.
		this.state.wire102 = this.state.wire102 ^ this.state.wire149;
		this.state.wire175 = this.state.wire102 ^ this.state.wire175;
		this.state.wire167 = this.state.wire149 & this.state.wire167;
		this.state.wire167 = this.state.wire97 ^ this.state.wire167;
		this.state.wire167 = this.state.wire167 | this.state.wire2;
		this.state.wire167 = this.state.wire56 ^ this.state.wire167;
		// wire56 reads wire19 before the in-place XOR with wire149 below, so it sees the incoming
		// wire19.
		this.state.wire56 = this.state.wire19 & ~this.state.wire149;
		this.state.wire56 = this.state.wire2 | this.state.wire56;
		this.state.wire97 = this.state.wire149 & ~this.state.wire97;
		this.state.wire97 = this.state.wire95 ^ this.state.wire97;
		this.state.wire56 = this.state.wire97 ^ this.state.wire56;
		// wire97 is overwritten with a new wire149 term built from wire24 and wire72 and masked by
		// NOT wire2, after its previous value has been consumed into wire56.
		this.state.wire97 = this.state.wire149 & ~this.state.wire24;
		this.state.wire97 = this.state.wire72 ^ this.state.wire97;
		this.state.wire97 = this.state.wire97 & ~this.state.wire2;
		this.state.wire19 = this.state.wire19 ^ this.state.wire149;
		this.state.wire97 = this.state.wire19 ^ this.state.wire97;
		// wire136 and wire183 read their incoming values under wire149 and are combined with
		// wire158 and wire185 before those two are reassigned just below.
		this.state.wire136 = this.state.wire149 & ~this.state.wire136;
		this.state.wire136 = this.state.wire158 ^ this.state.wire136;
		this.state.wire136 = this.state.wire2 | this.state.wire136;
		this.state.wire183 = this.state.wire149 & this.state.wire183;
		this.state.wire183 = this.state.wire185 ^ this.state.wire183;
		this.state.wire136 = this.state.wire183 ^ this.state.wire136;
		// wire183 and wire185 both restart at wire33 AND NOT wire5. wire185 is then XORed with
		// wire122 (still wire154 AND NOT wire5), masked by NOT wire121, and later combined with
		// wire95, wire51 and wire49.
		this.state.wire183 = this.state.wire33 & ~this.state.wire5;
		this.state.wire185 = this.state.wire33 & ~this.state.wire5;
		this.state.wire185 = this.state.wire122 ^ this.state.wire185;
		this.state.wire185 = this.state.wire185 & ~this.state.wire121;
		// wire158 holds wire154 OR wire5 long enough to build wire19, wire72 and wire122 from
		// wire33 AND NOT wire158. wire72 reads the old wire122 before wire122 itself becomes
		// wire158 XOR (wire33 AND NOT wire158), which equals wire158 OR wire33.
		this.state.wire158 = this.state.wire154 | this.state.wire5;
		this.state.wire19 = this.state.wire33 & ~this.state.wire158;
		this.state.wire72 = this.state.wire33 & ~this.state.wire158;
		this.state.wire72 = this.state.wire122 ^ this.state.wire72;
		this.state.wire122 = this.state.wire33 & ~this.state.wire158;
		this.state.wire122 = this.state.wire158 ^ this.state.wire122;
		// wire158 is then narrowed to wire154 AND wire5, and wire95 becomes wire5 AND NOT wire154;
		// for a bit with wire5=1 and wire154=0, wire95 is 1 and wire158 is 0.
		this.state.wire158 = this.state.wire154 & this.state.wire5;
		this.state.wire95 = this.state.wire5 & ~this.state.wire154;
		this.state.wire185 = this.state.wire95 ^ this.state.wire185;
		this.state.wire185 = this.state.wire51 | this.state.wire185;
		this.state.wire185 = this.state.wire49 ^ this.state.wire185;
		// (wire33 AND NOT wire95) XOR wire95 equals wire33 OR wire95, so wire49 becomes wire121
		// AND NOT (wire33 OR wire95), then XOR wire144 and OR wire51.
		this.state.wire49 = this.state.wire33 & ~this.state.wire95;
		this.state.wire49 = this.state.wire95 ^ this.state.wire49;
		this.state.wire49 = this.state.wire121 & ~this.state.wire49;
		this.state.wire49 = this.state.wire144 ^ this.state.wire49;
		this.state.wire49 = this.state.wire51 | this.state.wire49;
		// wire5 AND NOT wire95 simplifies to wire5 AND wire154, because wire95 holds exactly the
		// wire5 bits that wire154 lacks; with wire5=1 and wire154=1 the result is 1, and with
		// wire154=0 it is 0.
		this.state.wire144 = this.state.wire5 & ~this.state.wire95;
		this.state.wire102 = this.state.wire121 | this.state.wire144;
		// wire91 is updated in place with wire144 and folded into wire177. It is then reused as
		// (wire33 AND wire95) XOR wire95, which is wire95 AND NOT wire33.
		this.state.wire91 = this.state.wire144 ^ this.state.wire91;
		this.state.wire177 = this.state.wire91 ^ this.state.wire177;
		this.state.wire91 = this.state.wire33 & this.state.wire95;
		this.state.wire91 = this.state.wire95 ^ this.state.wire91;
		// wire171, wire66, wire144 and wire102 each pass wire91 through a different gate of
		// wire121 and wire51. wire144 ends as wire138 XOR (wire121 OR wire91) and is XORed into
		// wire171.
		this.state.wire171 = this.state.wire91 & this.state.wire121;
		this.state.wire171 = this.state.wire144 ^ this.state.wire171;
		this.state.wire171 = this.state.wire51 | this.state.wire171;
		this.state.wire66 = this.state.wire91 ^ this.state.wire66;
		this.state.wire66 = this.state.wire51 | this.state.wire66;
		this.state.wire144 = this.state.wire121 | this.state.wire91;
		this.state.wire144 = this.state.wire138 ^ this.state.wire144;
		this.state.wire171 = this.state.wire144 ^ this.state.wire171;
		this.state.wire102 = this.state.wire91 ^ this.state.wire102;
		this.state.wire102 = this.state.wire102 & ~this.state.wire51;
		// wire91 is set to wire154 XOR wire5 and keeps that value up to the last statement of the
		// method, because nothing assigns it in between.
		this.state.wire91 = this.state.wire154 ^ this.state.wire5;
		// wire100 here is the reloaded wire33 AND NOT wire122. The result, masked by NOT wire121
		// and XORed with wire122, is combined into wire102 and gated by wire123, and the whole sum
		// is XORed into wire135.
		this.state.wire100 = this.state.wire91 ^ this.state.wire100;
		this.state.wire100 = this.state.wire100 & ~this.state.wire121;
		this.state.wire100 = this.state.wire122 ^ this.state.wire100;
		this.state.wire102 = this.state.wire100 ^ this.state.wire102;
		this.state.wire102 = this.state.wire123 & ~this.state.wire102;
		this.state.wire102 = this.state.wire171 ^ this.state.wire102;
		this.state.wire135 = this.state.wire102 ^ this.state.wire135;
		// wire135 is the selector for the next block, together with wire10, wire26, wire34 and
		// wire105; wire102 becomes wire105 OR (wire26 AND wire135 AND NOT wire34).
		this.state.wire102 = this.state.wire26 & this.state.wire135;
		this.state.wire102 = this.state.wire102 & ~this.state.wire34;
		this.state.wire102 = this.state.wire105 | this.state.wire102;
		// wire171 is wire10 XOR wire135 and wire144 is wire10 AND NOT wire135; several of the
		// following masks reuse these two instead of recomputing them.
		this.state.wire171 = this.state.wire10 ^ this.state.wire135;
		this.state.wire100 = this.state.wire26 & this.state.wire171;
		this.state.wire122 = this.state.wire171 ^ this.state.wire26;
		this.state.wire144 = this.state.wire10 & ~this.state.wire135;
		this.state.wire138 = this.state.wire26 & this.state.wire144;
		this.state.wire138 = this.state.wire10 ^ this.state.wire138;
		// wire81 becomes wire105 OR (wire10 XOR (wire138 OR wire34)), with wire138 = wire10 XOR
		// (wire26 AND wire144); for a bit with wire105=1 the result is 1 whatever the others hold.
		this.state.wire81 = this.state.wire138 | this.state.wire34;
		this.state.wire81 = this.state.wire10 ^ this.state.wire81;
		this.state.wire81 = this.state.wire105 | this.state.wire81;
		// wire142 holds wire26 AND wire144 for three reads: it masks wire34 for wire128 and for
		// wire52, and is then narrowed to wire34 AND itself. The two wire34 AND NOT wire142 steps
		// give the same mask to two different XORs.
		this.state.wire142 = this.state.wire26 & this.state.wire144;
		this.state.wire128 = this.state.wire34 & ~this.state.wire142;
		this.state.wire128 = this.state.wire10 ^ this.state.wire128;
		this.state.wire52 = this.state.wire34 & ~this.state.wire142;
		this.state.wire52 = this.state.wire171 ^ this.state.wire52;
		this.state.wire142 = this.state.wire34 & this.state.wire142;
		this.state.wire142 = this.state.wire26 ^ this.state.wire142;
		this.state.wire142 = this.state.wire142 & ~this.state.wire105;
		this.state.wire142 = this.state.wire52 ^ this.state.wire142;
		this.state.wire52 = this.state.wire26 & ~this.state.wire144;
		this.state.wire52 = this.state.wire135 ^ this.state.wire52;
		// (wire26 AND NOT wire135) XOR wire135 equals wire26 OR wire135, since the two sides share
		// no set bit; the wire1 value from the opening steps was already consumed into wire21.
		this.state.wire1 = this.state.wire26 & ~this.state.wire135;
		this.state.wire1 = this.state.wire135 ^ this.state.wire1;
		// wire148 reads wire1 before the in-place AND NOT wire34 that follows, so wire148 uses the
		// unmasked wire26 OR wire135.
		this.state.wire148 = this.state.wire1 & ~this.state.wire34;
		this.state.wire148 = this.state.wire26 ^ this.state.wire148;
		this.state.wire148 = this.state.wire105 | this.state.wire148;
		this.state.wire1 = this.state.wire1 & ~this.state.wire34;
		// wire175's wire149 term, selected by wire135, is folded into wire37; every later step
		// reads wire37 with this new value.
		this.state.wire175 = this.state.wire135 & ~this.state.wire175;
		this.state.wire175 = this.state.wire94 ^ this.state.wire175;
		this.state.wire37 = this.state.wire175 ^ this.state.wire37;
		// Derives the basic two-input masks of wire7 and the new wire37: wire94 is AND, wire175 is
		// XOR, wire71 is OR. wire68 and wire101 are both wire37 AND NOT wire7, and wire127 and
		// wire172 are both wire7 AND NOT wire37. For wire7=1, wire37=0 the XOR, OR, wire127 and
		// wire172 bits are 1 and the rest are 0.
		this.state.wire175 = this.state.wire7 ^ this.state.wire37;
		this.state.wire94 = this.state.wire7 & this.state.wire37;
		this.state.wire68 = this.state.wire37 & ~this.state.wire94;
		this.state.wire101 = this.state.wire37 & ~this.state.wire7;
		this.state.wire71 = this.state.wire7 | this.state.wire37;
		this.state.wire127 = this.state.wire71 & ~this.state.wire37;
		this.state.wire172 = this.state.wire7 & ~this.state.wire37;
		// wire167 routes its earlier wire149 term through wire135 into wire89, then is reused as
		// wire34 AND (wire144 XOR (wire26 AND wire135 AND wire10)).
		this.state.wire167 = this.state.wire135 & ~this.state.wire167;
		this.state.wire167 = this.state.wire114 ^ this.state.wire167;
		this.state.wire89 = this.state.wire167 ^ this.state.wire89;
		this.state.wire167 = this.state.wire135 & this.state.wire10;
		this.state.wire167 = this.state.wire26 & this.state.wire167;
		this.state.wire167 = this.state.wire144 ^ this.state.wire167;
		this.state.wire167 = this.state.wire34 & this.state.wire167;
		// wire114 is wire10 OR wire135 here. wire166 and wire144 read it, and wire144 is then
		// redefined as wire114 XOR wire26; this new wire144 is XORed into wire167 and then into
		// wire81.
		this.state.wire114 = this.state.wire10 | this.state.wire135;
		this.state.wire166 = this.state.wire26 & ~this.state.wire114;
		this.state.wire166 = this.state.wire144 ^ this.state.wire166;
		this.state.wire166 = this.state.wire166 & ~this.state.wire34;
		this.state.wire144 = this.state.wire114 ^ this.state.wire26;
		this.state.wire167 = this.state.wire144 ^ this.state.wire167;
		this.state.wire81 = this.state.wire167 ^ this.state.wire81;
		// wire100, set above to wire26 AND (wire10 XOR wire135), is XORed with wire114, OR-ed with
		// wire34 and XORed with wire138.
		this.state.wire100 = this.state.wire114 ^ this.state.wire100;
		this.state.wire100 = this.state.wire100 | this.state.wire34;
		this.state.wire100 = this.state.wire138 ^ this.state.wire100;
		// wire60's wire149 term, selected by wire135 and combined with wire136, goes into wire67;
		// wire60 and wire136 are then reused for new wire26/wire135/wire34 masks.
		this.state.wire60 = this.state.wire135 & ~this.state.wire60;
		this.state.wire60 = this.state.wire136 ^ this.state.wire60;
		this.state.wire67 = this.state.wire60 ^ this.state.wire67;
		this.state.wire60 = this.state.wire26 & ~this.state.wire135;
		this.state.wire60 = this.state.wire34 & ~this.state.wire60;
		// wire136 runs a long chain that ends in wire2 AND NOT (...) XOR wire81 and is XORed into
		// wire134; wire81 at this point already includes the wire167 contribution above.
		this.state.wire136 = this.state.wire26 & this.state.wire135;
		this.state.wire136 = this.state.wire171 ^ this.state.wire136;
		this.state.wire136 = this.state.wire136 | this.state.wire34;
		this.state.wire136 = this.state.wire10 ^ this.state.wire136;
		this.state.wire136 = this.state.wire136 & ~this.state.wire105;
		this.state.wire136 = this.state.wire100 ^ this.state.wire136;
		this.state.wire136 = this.state.wire2 & ~this.state.wire136;
		this.state.wire136 = this.state.wire81 ^ this.state.wire136;
		this.state.wire134 = this.state.wire136 ^ this.state.wire134;
		// wire97 goes into wire15 and is then reset to wire135 AND NOT wire10. wire56 takes
		// wire135 AND NOT that, which equals wire135 AND wire10, and is then gated by wire34,
		// wire105 and wire2 around an XOR with wire128.
		this.state.wire97 = this.state.wire135 & ~this.state.wire97;
		this.state.wire97 = this.state.wire56 ^ this.state.wire97;
		this.state.wire15 = this.state.wire97 ^ this.state.wire15;
		this.state.wire97 = this.state.wire135 & ~this.state.wire10;
		this.state.wire56 = this.state.wire135 & ~this.state.wire97;
		this.state.wire56 = this.state.wire34 & ~this.state.wire56;
		this.state.wire56 = this.state.wire105 | this.state.wire56;
		this.state.wire56 = this.state.wire128 ^ this.state.wire56;
		this.state.wire56 = this.state.wire2 & ~this.state.wire56;
		// wire1 collects wire97, wire105, wire166, wire2 and wire142 and is XORed into wire39; the
		// new wire39 drives the next block together with wire47, wire31, wire89 and wire7.
		this.state.wire1 = this.state.wire97 ^ this.state.wire1;
		this.state.wire1 = this.state.wire105 | this.state.wire1;
		this.state.wire1 = this.state.wire166 ^ this.state.wire1;
		this.state.wire1 = this.state.wire2 & this.state.wire1;
		this.state.wire1 = this.state.wire142 ^ this.state.wire1;
		this.state.wire39 = this.state.wire1 ^ this.state.wire39;
		// wire1 is reused as wire39 AND wire31, the first of many two- and three-input masks of
		// wire39, wire31 and wire47 below; wire166 keeps wire47 AND wire1, the AND of all three.
		this.state.wire1 = this.state.wire39 & this.state.wire31;
		this.state.wire142 = this.state.wire47 & this.state.wire1;
		this.state.wire142 = this.state.wire39 ^ this.state.wire142;
		this.state.wire142 = this.state.wire89 & ~this.state.wire142;
		this.state.wire166 = this.state.wire47 & this.state.wire1;
		// wire128 becomes (wire31 XOR (wire47 AND NOT wire39)) OR wire89; for a bit with wire89=1
		// the result is 1.
		this.state.wire128 = this.state.wire47 & ~this.state.wire39;
		this.state.wire128 = this.state.wire31 ^ this.state.wire128;
		this.state.wire128 = this.state.wire128 | this.state.wire89;
		// wire136 is wire39 AND wire7, so wire81 becomes wire7 AND NOT wire39. wire186 turns its
		// starting value wire47 AND wire31 into wire39 XOR that.
		this.state.wire136 = this.state.wire39 & this.state.wire7;
		this.state.wire81 = this.state.wire7 & ~this.state.wire136;
		this.state.wire186 = this.state.wire39 ^ this.state.wire186;
		this.state.wire100 = this.state.wire47 & ~this.state.wire39;
		this.state.wire171 = this.state.wire39 & ~this.state.wire7;
		// wire167 is wire31 XOR wire39 and stays fixed while wire144, wire82, wire181, wire168,
		// wire74 and wire165 are derived from it. The two wire47 AND NOT wire167 steps and the two
		// wire47 AND wire167 steps each put the same mask into separate fields.
		this.state.wire167 = this.state.wire31 ^ this.state.wire39;
		this.state.wire144 = this.state.wire47 & ~this.state.wire167;
		this.state.wire144 = this.state.wire31 ^ this.state.wire144;
		this.state.wire144 = this.state.wire89 & this.state.wire144;
		this.state.wire144 = this.state.wire39 ^ this.state.wire144;
		this.state.wire82 = this.state.wire47 & ~this.state.wire167;
		this.state.wire82 = this.state.wire1 ^ this.state.wire82;
		this.state.wire82 = this.state.wire82 & ~this.state.wire89;
		this.state.wire181 = this.state.wire47 & this.state.wire167;
		this.state.wire168 = this.state.wire47 & this.state.wire167;
		this.state.wire74 = this.state.wire167 ^ this.state.wire74;
		this.state.wire74 = this.state.wire74 & ~this.state.wire89;
		this.state.wire165 = this.state.wire47 & ~this.state.wire167;
		this.state.wire176 = this.state.wire39 & this.state.wire15;
		// wire182 is wire31 OR wire39. It is first folded into wire100 and then narrowed to wire47
		// AND NOT itself, which clears every bit where wire31 or wire39 is set.
		this.state.wire182 = this.state.wire31 | this.state.wire39;
		this.state.wire100 = this.state.wire182 ^ this.state.wire100;
		this.state.wire111 = this.state.wire100 | this.state.wire89;
		this.state.wire111 = this.state.wire168 ^ this.state.wire111;
		this.state.wire142 = this.state.wire100 ^ this.state.wire142;
		this.state.wire182 = this.state.wire47 & ~this.state.wire182;
		this.state.wire182 = this.state.wire1 ^ this.state.wire182;
		this.state.wire74 = this.state.wire182 ^ this.state.wire74;
		this.state.wire182 = this.state.wire89 & this.state.wire182;
		// wire1 and wire100 are reused for wire7 AND NOT wire39 and wire31 AND NOT wire39. wire100
		// feeds wire181, wire178, wire174 and wire99 before it is OR-ed with wire39, which makes
		// it wire31 OR wire39.
		this.state.wire1 = this.state.wire7 & ~this.state.wire39;
		this.state.wire100 = this.state.wire31 & ~this.state.wire39;
		this.state.wire181 = this.state.wire100 ^ this.state.wire181;
		this.state.wire128 = this.state.wire181 ^ this.state.wire128;
		this.state.wire181 = this.state.wire100 | this.state.wire89;
		this.state.wire178 = this.state.wire47 & ~this.state.wire100;
		this.state.wire174 = this.state.wire100 ^ this.state.wire174;
		this.state.wire99 = this.state.wire174 & ~this.state.wire89;
		this.state.wire99 = this.state.wire186 ^ this.state.wire99;
		this.state.wire174 = this.state.wire174 & ~this.state.wire89;
		this.state.wire174 = this.state.wire31 ^ this.state.wire174;
		this.state.wire100 = this.state.wire100 | this.state.wire39;
		this.state.wire163 = this.state.wire47 & this.state.wire100;
		this.state.wire163 = this.state.wire163 & ~this.state.wire89;
		this.state.wire165 = this.state.wire100 ^ this.state.wire165;
		this.state.wire165 = this.state.wire89 & this.state.wire165;
		this.state.wire165 = this.state.wire168 ^ this.state.wire165;
		this.state.wire168 = this.state.wire47 & this.state.wire100;
		this.state.wire168 = this.state.wire100 ^ this.state.wire168;
		this.state.wire168 = this.state.wire168 & ~this.state.wire89;
		this.state.wire168 = this.state.wire186 ^ this.state.wire168;
		// wire186 becomes wire39 OR wire7, so wire100, wire186 AND NOT wire7, is wire39 AND NOT
		// wire7; wire113 is that OR wire15.
		this.state.wire186 = this.state.wire39 | this.state.wire7;
		this.state.wire100 = this.state.wire186 & ~this.state.wire7;
		this.state.wire113 = this.state.wire15 | this.state.wire100;
		// wire155 holds wire39 AND NOT wire31 for the wire166, wire178 and wire64 updates, and is
		// then replaced by wire39 XOR wire7.
		this.state.wire155 = this.state.wire39 & ~this.state.wire31;
		this.state.wire166 = this.state.wire155 ^ this.state.wire166;
		this.state.wire182 = this.state.wire166 ^ this.state.wire182;
		this.state.wire166 = this.state.wire166 & ~this.state.wire89;
		this.state.wire166 = this.state.wire39 ^ this.state.wire166;
		this.state.wire178 = this.state.wire155 ^ this.state.wire178;
		this.state.wire181 = this.state.wire178 ^ this.state.wire181;
		this.state.wire178 = this.state.wire47 & this.state.wire155;
		this.state.wire178 = this.state.wire167 ^ this.state.wire178;
		this.state.wire163 = this.state.wire178 ^ this.state.wire163;
		this.state.wire64 = this.state.wire155 ^ this.state.wire64;
		this.state.wire178 = this.state.wire64 & ~this.state.wire89;
		this.state.wire178 = this.state.wire155 ^ this.state.wire178;
		this.state.wire64 = this.state.wire64 & ~this.state.wire89;
		this.state.wire64 = this.state.wire47 ^ this.state.wire64;
		this.state.wire155 = this.state.wire39 ^ this.state.wire7;
		// wire167 is reused as wire26 AND wire97, with wire97 still wire135 AND NOT wire10, to
		// finish wire60; wire60 is XORed into wire56, and wire33 then goes into wire56 as well.
		this.state.wire167 = this.state.wire26 & this.state.wire97;
		this.state.wire60 = this.state.wire167 ^ this.state.wire60;
		this.state.wire60 = this.state.wire60 & ~this.state.wire105;
		this.state.wire167 = this.state.wire34 & ~this.state.wire97;
		this.state.wire167 = this.state.wire122 ^ this.state.wire167;
		this.state.wire60 = this.state.wire167 ^ this.state.wire60;
		this.state.wire56 = this.state.wire60 ^ this.state.wire56;
		this.state.wire56 = this.state.wire56 ^ this.state.wire33;
		// wire97 is rebuilt from wire26, wire114 and wire34 and reaches wire45 through wire114,
		// wire148 and wire102. The two closing wire7 AND wire45 steps put the same mask into
		// wire148 and wire102.
		this.state.wire97 = this.state.wire26 & ~this.state.wire97;
		this.state.wire97 = this.state.wire114 ^ this.state.wire97;
		this.state.wire114 = this.state.wire34 & ~this.state.wire97;
		this.state.wire114 = this.state.wire52 ^ this.state.wire114;
		this.state.wire148 = this.state.wire114 ^ this.state.wire148;
		this.state.wire148 = this.state.wire2 & ~this.state.wire148;
		this.state.wire97 = this.state.wire34 & this.state.wire97;
		this.state.wire97 = this.state.wire138 ^ this.state.wire97;
		this.state.wire102 = this.state.wire97 ^ this.state.wire102;
		this.state.wire148 = this.state.wire102 ^ this.state.wire148;
		this.state.wire45 = this.state.wire148 ^ this.state.wire45;
		this.state.wire148 = this.state.wire7 & this.state.wire45;
		this.state.wire102 = this.state.wire7 & this.state.wire45;
		// wire127 is narrowed to wire45 AND NOT its previous value, wire7 AND NOT wire37.
		this.state.wire127 = this.state.wire45 & ~this.state.wire127;
		// wire19, wire184, wire183, wire44 and wire49 add older terms to wire91 (wire154 XOR
		// wire5). wire44 then collects a term gated by wire51 and wire123, and the total is XORed
		// into wire20.
		this.state.wire19 = this.state.wire91 ^ this.state.wire19;
		this.state.wire184 = this.state.wire19 ^ this.state.wire184;
		this.state.wire183 = this.state.wire91 ^ this.state.wire183;
		this.state.wire44 = this.state.wire183 ^ this.state.wire44;
		this.state.wire49 = this.state.wire44 ^ this.state.wire49;
		this.state.wire44 = this.state.wire33 & ~this.state.wire91;
		this.state.wire44 = this.state.wire154 ^ this.state.wire44;
		this.state.wire44 = this.state.wire44 & ~this.state.wire51;
		this.state.wire44 = this.state.wire72 ^ this.state.wire44;
		this.state.wire44 = this.state.wire123 & ~this.state.wire44;
		this.state.wire44 = this.state.wire49 ^ this.state.wire44;
		this.state.wire20 = this.state.wire44 ^ this.state.wire20;
		// (wire4 OR wire20) AND NOT wire4 equals wire20 AND NOT wire4; wire72, wire154 and wire183
		// all receive wire36 OR that same value as separate starting points.
		this.state.wire44 = this.state.wire4 | this.state.wire20;
		this.state.wire44 = this.state.wire44 & ~this.state.wire4;
		this.state.wire49 = this.state.wire36 | this.state.wire44;
		this.state.wire49 = this.state.wire4 ^ this.state.wire49;
		this.state.wire72 = this.state.wire36 | this.state.wire44;
		this.state.wire154 = this.state.wire36 | this.state.wire44;
		this.state.wire183 = this.state.wire36 | this.state.wire44;
		// wire19 becomes wire140 AND NOT ((wire4 AND NOT wire20 AND NOT wire36) XOR wire44), where
		// wire44 is still wire20 AND NOT wire4; right after, wire44 is replaced by wire20 AND
		// wire4.
		this.state.wire19 = this.state.wire4 & ~this.state.wire20;
		this.state.wire19 = this.state.wire19 & ~this.state.wire36;
		this.state.wire19 = this.state.wire44 ^ this.state.wire19;
		this.state.wire19 = this.state.wire140 & ~this.state.wire19;
		this.state.wire44 = this.state.wire20 & this.state.wire4;
		// wire4 AND NOT (wire20 AND wire4) is wire4 AND NOT wire20, so wire138 becomes (wire36 OR
		// that) XOR (wire20 AND wire4).
		this.state.wire97 = this.state.wire4 & ~this.state.wire44;
		this.state.wire138 = this.state.wire36 | this.state.wire97;
		this.state.wire138 = this.state.wire44 ^ this.state.wire138;
		// wire44 is reset to wire20 AND NOT wire4, and wire72 and wire114 read it in that form. It
		// is then turned into wire97 XOR (wire44 AND NOT wire36), and both fields absorb that by
		// XOR.
		this.state.wire44 = this.state.wire20 & ~this.state.wire4;
		this.state.wire72 = this.state.wire44 ^ this.state.wire72;
		this.state.wire72 = this.state.wire140 & ~this.state.wire72;
		this.state.wire114 = this.state.wire44 & ~this.state.wire36;
		this.state.wire114 = this.state.wire140 & ~this.state.wire114;
		this.state.wire44 = this.state.wire44 & ~this.state.wire36;
		this.state.wire44 = this.state.wire97 ^ this.state.wire44;
		this.state.wire72 = this.state.wire44 ^ this.state.wire72;
		this.state.wire114 = this.state.wire44 ^ this.state.wire114;
		this.state.wire44 = this.state.wire140 & this.state.wire20;
		// wire97 becomes wire20 XOR wire4 and stays so until the wire140 gate near the wire12
		// steps; wire154 adds it to wire36 OR (wire20 AND NOT wire4).
		this.state.wire97 = this.state.wire20 ^ this.state.wire4;
		this.state.wire154 = this.state.wire97 ^ this.state.wire154;
		this.state.wire44 = this.state.wire154 ^ this.state.wire44;
		this.state.wire154 = this.state.wire140 & this.state.wire97;
		this.state.wire154 = this.state.wire49 ^ this.state.wire154;
		// wire12 gates the wire154 term. wire124 then splits the sum two ways: wire19 takes
		// wire124 AND NOT it, wire154 takes it AND NOT wire124, and both are later XORed with the
		// same wire52.
		this.state.wire154 = this.state.wire154 & this.state.wire12;
		this.state.wire49 = this.state.wire36 | this.state.wire97;
		this.state.wire49 = this.state.wire20 ^ this.state.wire49;
		this.state.wire19 = this.state.wire49 ^ this.state.wire19;
		this.state.wire154 = this.state.wire19 ^ this.state.wire154;
		this.state.wire19 = this.state.wire124 & ~this.state.wire154;
		this.state.wire154 = this.state.wire154 & ~this.state.wire124;
		this.state.wire49 = this.state.wire36 | this.state.wire97;
		this.state.wire49 = this.state.wire4 ^ this.state.wire49;
		this.state.wire52 = this.state.wire140 & ~this.state.wire49;
		this.state.wire52 = this.state.wire183 ^ this.state.wire52;
		this.state.wire52 = this.state.wire12 & this.state.wire52;
		this.state.wire52 = this.state.wire72 ^ this.state.wire52;
		this.state.wire19 = this.state.wire52 ^ this.state.wire19;
		// wire63 is updated with wire19 and then selects among eight pairs prepared from wire39,
		// wire31 and wire47. Each result is wire63 AND (or AND NOT) one prepared value, XOR
		// another, so where a bit of wire63 is 0 the result is just the second value.
		this.state.wire63 = this.state.wire19 ^ this.state.wire63;
		this.state.wire178 = this.state.wire63 & this.state.wire178;
		this.state.wire178 = this.state.wire166 ^ this.state.wire178;
		this.state.wire142 = this.state.wire63 & this.state.wire142;
		this.state.wire142 = this.state.wire181 ^ this.state.wire142;
		this.state.wire99 = this.state.wire63 & ~this.state.wire99;
		this.state.wire99 = this.state.wire168 ^ this.state.wire99;
		this.state.wire174 = this.state.wire63 & ~this.state.wire174;
		this.state.wire174 = this.state.wire163 ^ this.state.wire174;
		this.state.wire82 = this.state.wire63 & ~this.state.wire82;
		this.state.wire82 = this.state.wire74 ^ this.state.wire82;
		this.state.wire111 = this.state.wire63 & this.state.wire111;
		this.state.wire111 = this.state.wire165 ^ this.state.wire111;
		this.state.wire182 = this.state.wire63 & ~this.state.wire182;
		this.state.wire182 = this.state.wire128 ^ this.state.wire182;
		this.state.wire64 = this.state.wire63 & this.state.wire64;
		this.state.wire64 = this.state.wire144 ^ this.state.wire64;
		this.state.wire154 = this.state.wire52 ^ this.state.wire154;
		// wire53 takes the wire52 XOR wire154 sum built from the wire124 split above.
		this.state.wire53 = this.state.wire154 ^ this.state.wire53;
		// wire49 and wire97 each pass through a wire140 gate, a wire12 gate and one more XOR;
		// wire124 then combines them, and the result is XORed into wire11.
		this.state.wire49 = this.state.wire140 & ~this.state.wire49;
		this.state.wire49 = this.state.wire4 ^ this.state.wire49;
		this.state.wire49 = this.state.wire12 & ~this.state.wire49;
		this.state.wire49 = this.state.wire44 ^ this.state.wire49;
		this.state.wire97 = this.state.wire140 & this.state.wire97;
		this.state.wire97 = this.state.wire138 ^ this.state.wire97;
		this.state.wire97 = this.state.wire12 & this.state.wire97;
		this.state.wire97 = this.state.wire114 ^ this.state.wire97;
		this.state.wire114 = this.state.wire124 & ~this.state.wire97;
		this.state.wire114 = this.state.wire49 ^ this.state.wire114;
		this.state.wire11 = this.state.wire114 ^ this.state.wire11;
		// wire114 is wire11 OR wire41 (the XOR of two disjoint parts), wire44 is wire41 AND NOT
		// wire11, and wire138 starts as wire11 AND wire41. wire154 reads that AND before wire138
		// is replaced by wire11 AND NOT wire41.
		this.state.wire114 = this.state.wire11 & ~this.state.wire41;
		this.state.wire114 = this.state.wire41 ^ this.state.wire114;
		this.state.wire138 = this.state.wire11 & this.state.wire41;
		this.state.wire44 = this.state.wire11 & this.state.wire41;
		this.state.wire44 = this.state.wire41 ^ this.state.wire44;
		this.state.wire154 = this.state.wire44 & ~this.state.wire134;
		this.state.wire154 = this.state.wire138 ^ this.state.wire154;
		this.state.wire44 = this.state.wire44 & ~this.state.wire134;
		this.state.wire138 = this.state.wire11 & ~this.state.wire41;
		// wire97 ends as wire123 XOR wire49 XOR (its previous value AND NOT wire124). wire83 then
		// splits it: wire49 is wire97 AND NOT wire83, wire52 and wire144 are both wire97 OR
		// wire83, wire74 is the XOR and wire163 the AND.
		this.state.wire97 = this.state.wire97 & ~this.state.wire124;
		this.state.wire97 = this.state.wire49 ^ this.state.wire97;
		this.state.wire97 = this.state.wire97 ^ this.state.wire123;
		this.state.wire49 = this.state.wire97 & ~this.state.wire83;
		this.state.wire52 = this.state.wire49 | this.state.wire83;
		this.state.wire144 = this.state.wire97 | this.state.wire83;
		// wire128 and wire165 both start as wire67 OR wire144. wire165 then adds wire83 AND NOT
		// wire97, and wire181 takes wire83 AND NOT that, which is wire83 AND wire97.
		this.state.wire128 = this.state.wire67 | this.state.wire144;
		this.state.wire165 = this.state.wire67 | this.state.wire144;
		this.state.wire74 = this.state.wire97 ^ this.state.wire83;
		this.state.wire163 = this.state.wire83 & this.state.wire97;
		this.state.wire168 = this.state.wire83 & ~this.state.wire97;
		this.state.wire165 = this.state.wire168 ^ this.state.wire165;
		this.state.wire181 = this.state.wire83 & ~this.state.wire168;
		// wire125 collects wire33 AND wire91 with wire158, a wire51 gate, wire184 and a wire123
		// gate, and the total is XORed into wire132.
		this.state.wire166 = this.state.wire33 & this.state.wire91;
		this.state.wire166 = this.state.wire158 ^ this.state.wire166;
		this.state.wire125 = this.state.wire166 ^ this.state.wire125;
		this.state.wire125 = this.state.wire125 & ~this.state.wire51;
		this.state.wire125 = this.state.wire184 ^ this.state.wire125;
		this.state.wire125 = this.state.wire123 & this.state.wire125;
		this.state.wire125 = this.state.wire185 ^ this.state.wire125;
		this.state.wire132 = this.state.wire125 ^ this.state.wire132;
		// wire125 reads wire0 before wire0 is updated much later. wire132 selects in the block
		// that follows, where most terms are (wire132 AND x) or (wire132 AND NOT x), XOR y,
		// further gated by wire30 or wire38.
		this.state.wire125 = this.state.wire0 ^ this.state.wire132;
		this.state.wire185 = this.state.wire36 | this.state.wire132;
		// wire184 reads wire48 and wire141, and wire141 later reads wire48 before wire48 is reused
		// for wire132 AND wire104; moving these steps would change which value each one sees.
		this.state.wire184 = this.state.wire132 & ~this.state.wire48;
		this.state.wire184 = this.state.wire141 ^ this.state.wire184;
		this.state.wire184 = this.state.wire30 | this.state.wire184;
		this.state.wire166 = this.state.wire104 & ~this.state.wire132;
		this.state.wire166 = this.state.wire187 ^ this.state.wire166;
		this.state.wire166 = this.state.wire30 | this.state.wire166;
		this.state.wire156 = this.state.wire132 & ~this.state.wire156;
		this.state.wire156 = this.state.wire3 ^ this.state.wire156;
		this.state.wire184 = this.state.wire156 ^ this.state.wire184;
		this.state.wire156 = this.state.wire132 & this.state.wire14;
		this.state.wire156 = this.state.wire18 ^ this.state.wire156;
		this.state.wire156 = this.state.wire30 | this.state.wire156;
		this.state.wire156 = this.state.wire125 ^ this.state.wire156;
		this.state.wire141 = this.state.wire132 & ~this.state.wire141;
		this.state.wire141 = this.state.wire48 ^ this.state.wire141;
		this.state.wire141 = this.state.wire30 | this.state.wire141;
		// (wire132 AND wire104) XOR wire104 equals wire104 AND NOT wire132, and (that AND NOT
		// wire30) XOR that equals that AND wire30; this, OR wire38, lands in wire125.
		this.state.wire48 = this.state.wire132 & this.state.wire104;
		this.state.wire48 = this.state.wire104 ^ this.state.wire48;
		this.state.wire125 = this.state.wire48 & ~this.state.wire30;
		this.state.wire125 = this.state.wire48 ^ this.state.wire125;
		this.state.wire125 = this.state.wire125 | this.state.wire38;
		// wire48 is reset to wire132 AND NOT wire93 and is the base of the wire18, wire3 and
		// wire158 terms; wire3 is 0 in every bit where wire36 is 0 or wire187 is 1.
		this.state.wire48 = this.state.wire132 & ~this.state.wire93;
		this.state.wire18 = this.state.wire108 & this.state.wire48;
		this.state.wire3 = this.state.wire48 ^ this.state.wire108;
		this.state.wire3 = this.state.wire3 & this.state.wire36;
		this.state.wire3 = this.state.wire3 & ~this.state.wire187;
		this.state.wire158 = this.state.wire48 & this.state.wire36;
		// wire162, wire17 and wire125 chain into wire112. wire125 is then reused as wire41 XOR
		// wire112, and wire17 becomes (that XOR wire11) OR wire134.
		this.state.wire162 = this.state.wire132 & ~this.state.wire162;
		this.state.wire162 = this.state.wire137 ^ this.state.wire162;
		this.state.wire17 = this.state.wire162 ^ this.state.wire17;
		this.state.wire125 = this.state.wire17 ^ this.state.wire125;
		this.state.wire112 = this.state.wire125 ^ this.state.wire112;
		this.state.wire125 = this.state.wire41 ^ this.state.wire112;
		this.state.wire17 = this.state.wire125 ^ this.state.wire11;
		this.state.wire17 = this.state.wire17 | this.state.wire134;
		// wire162 and wire137 are both wire11 AND NOT wire125; wire137 XOR wire125 then equals
		// wire11 OR wire125, and OR wire134 is applied on top.
		this.state.wire162 = this.state.wire11 & ~this.state.wire125;
		this.state.wire137 = this.state.wire11 & ~this.state.wire125;
		this.state.wire137 = this.state.wire125 ^ this.state.wire137;
		this.state.wire137 = this.state.wire137 | this.state.wire134;
		// wire19 is wire112 AND NOT wire41. wire72 goes through wire112 AND NOT wire19, which
		// equals wire112 AND wire41, then wire11 AND NOT that, XOR wire19, OR wire134.
		this.state.wire19 = this.state.wire112 & ~this.state.wire41;
		this.state.wire138 = this.state.wire19 ^ this.state.wire138;
		this.state.wire138 = this.state.wire134 & this.state.wire138;
		this.state.wire138 = this.state.wire114 ^ this.state.wire138;
		this.state.wire72 = this.state.wire112 & ~this.state.wire19;
		this.state.wire72 = this.state.wire11 & ~this.state.wire72;
		this.state.wire72 = this.state.wire19 ^ this.state.wire72;
		this.state.wire72 = this.state.wire72 | this.state.wire134;
		this.state.wire183 = this.state.wire11 & this.state.wire19;
		this.state.wire183 = this.state.wire183 & ~this.state.wire134;
		this.state.wire60 = this.state.wire19 & ~this.state.wire134;
		this.state.wire60 = this.state.wire11 ^ this.state.wire60;
		this.state.wire167 = this.state.wire19 ^ this.state.wire11;
		this.state.wire122 = this.state.wire167 | this.state.wire134;
		this.state.wire122 = this.state.wire114 ^ this.state.wire122;
		this.state.wire114 = this.state.wire11 & ~this.state.wire19;
		this.state.wire114 = this.state.wire125 ^ this.state.wire114;
		// wire125 takes wire114 OR wire134 before wire114 is XORed in place with wire134; both
		// steps read the same wire114 and must stay in this order.
		this.state.wire125 = this.state.wire114 | this.state.wire134;
		this.state.wire114 = this.state.wire114 ^ this.state.wire134;
		// wire8 is wire41 AND NOT wire112, so wire162 becomes wire112 OR wire41; three of the
		// following masks start from wire11 AND wire162.
		this.state.wire8 = this.state.wire41 & ~this.state.wire112;
		this.state.wire162 = this.state.wire8 ^ this.state.wire162;
		this.state.wire44 = this.state.wire162 ^ this.state.wire44;
		this.state.wire162 = this.state.wire112 | this.state.wire8;
		this.state.wire85 = this.state.wire11 & this.state.wire162;
		this.state.wire85 = this.state.wire8 ^ this.state.wire85;
		this.state.wire179 = this.state.wire134 & this.state.wire162;
		this.state.wire179 = this.state.wire167 ^ this.state.wire179;
		this.state.wire167 = this.state.wire11 & this.state.wire162;
		this.state.wire167 = this.state.wire19 ^ this.state.wire167;
		this.state.wire167 = this.state.wire167 ^ this.state.wire134;
		this.state.wire160 = this.state.wire11 & this.state.wire162;
		this.state.wire160 = this.state.wire112 ^ this.state.wire160;
		this.state.wire160 = this.state.wire160 | this.state.wire134;
		this.state.wire8 = this.state.wire11 & this.state.wire8;
		this.state.wire8 = this.state.wire19 ^ this.state.wire8;
		this.state.wire160 = this.state.wire8 ^ this.state.wire160;
		// wire11 AND wire112 goes into wire8 twice, because the first copy is consumed into
		// wire72. After the XOR with wire41 AND wire112, wire8 is wire112 AND (wire41 XOR wire11):
		// 0 wherever wire112 is 0 or wire11 and wire41 agree.
		this.state.wire8 = this.state.wire11 & this.state.wire112;
		this.state.wire72 = this.state.wire8 ^ this.state.wire72;
		this.state.wire8 = this.state.wire11 & this.state.wire112;
		this.state.wire19 = this.state.wire41 & this.state.wire112;
		this.state.wire8 = this.state.wire19 ^ this.state.wire8;
		this.state.wire137 = this.state.wire8 ^ this.state.wire137;
		this.state.wire19 = this.state.wire19 ^ this.state.wire11;
		this.state.wire125 = this.state.wire19 ^ this.state.wire125;
		// wire19 takes wire11 AND NOT (wire112 OR wire41), XOR wire162, masks out wire134 and adds
		// wire85.
		this.state.wire19 = this.state.wire112 | this.state.wire41;
		this.state.wire19 = this.state.wire11 & ~this.state.wire19;
		this.state.wire19 = this.state.wire162 ^ this.state.wire19;
		this.state.wire19 = this.state.wire19 & ~this.state.wire134;
		this.state.wire19 = this.state.wire85 ^ this.state.wire19;
		// wire96 reads its own incoming value and wire98 under wire132 before wire98 is reused for
		// wire93 XOR wire132.
		this.state.wire96 = this.state.wire132 & ~this.state.wire96;
		this.state.wire96 = this.state.wire98 ^ this.state.wire96;
		this.state.wire96 = this.state.wire96 & ~this.state.wire30;
		this.state.wire98 = this.state.wire93 ^ this.state.wire132;
		this.state.wire158 = this.state.wire98 ^ this.state.wire158;
		this.state.wire158 = this.state.wire187 | this.state.wire158;
		// wire162 is reused as wire93 AND wire132 and keeps that value while wire8, wire153,
		// wire133 and wire150 are derived; (wire108 AND NOT wire162) XOR wire162 equals wire108 OR
		// wire162.
		this.state.wire85 = this.state.wire108 & this.state.wire132;
		this.state.wire162 = this.state.wire93 & this.state.wire132;
		this.state.wire85 = this.state.wire162 ^ this.state.wire85;
		this.state.wire85 = this.state.wire36 | this.state.wire85;
		this.state.wire8 = this.state.wire108 & ~this.state.wire162;
		this.state.wire8 = this.state.wire162 ^ this.state.wire8;
		this.state.wire8 = this.state.wire8 & ~this.state.wire187;
		this.state.wire153 = this.state.wire108 & ~this.state.wire162;
		this.state.wire153 = this.state.wire48 ^ this.state.wire153;
		this.state.wire153 = this.state.wire153 & ~this.state.wire36;
		this.state.wire133 = this.state.wire108 & ~this.state.wire162;
		this.state.wire133 = this.state.wire132 ^ this.state.wire133;
		this.state.wire153 = this.state.wire133 ^ this.state.wire153;
		this.state.wire3 = this.state.wire153 ^ this.state.wire3;
		this.state.wire3 = this.state.wire140 | this.state.wire3;
		this.state.wire153 = this.state.wire108 & this.state.wire162;
		this.state.wire153 = this.state.wire48 ^ this.state.wire153;
		this.state.wire153 = this.state.wire153 & ~this.state.wire36;
		// wire132 AND NOT wire162 reduces to wire132 AND NOT wire93, so wire133 becomes wire108
		// AND NOT (wire132 AND NOT wire93).
		this.state.wire133 = this.state.wire132 & ~this.state.wire162;
		this.state.wire133 = this.state.wire108 & ~this.state.wire133;
		this.state.wire150 = this.state.wire108 & this.state.wire162;
		this.state.wire150 = this.state.wire36 | this.state.wire150;
		this.state.wire150 = this.state.wire98 ^ this.state.wire150;
		this.state.wire8 = this.state.wire150 ^ this.state.wire8;
		this.state.wire3 = this.state.wire8 ^ this.state.wire3;
		// wire117 selects in the following block; most terms are wire117 AND (or AND NOT) an
		// earlier mask, then XOR, often followed by OR wire67 or AND wire161.
		this.state.wire117 = this.state.wire3 ^ this.state.wire117;
		this.state.wire52 = this.state.wire117 & this.state.wire52;
		this.state.wire52 = this.state.wire168 ^ this.state.wire52;
		this.state.wire52 = this.state.wire67 | this.state.wire52;
		// (wire117 AND NOT wire168) XOR wire168 equals wire117 OR wire168; wire8 takes wire67 OR
		// that before wire3 is reused.
		this.state.wire3 = this.state.wire117 & ~this.state.wire168;
		this.state.wire3 = this.state.wire168 ^ this.state.wire3;
		this.state.wire8 = this.state.wire67 | this.state.wire3;
		this.state.wire150 = this.state.wire117 & ~this.state.wire168;
		this.state.wire98 = this.state.wire117 & this.state.wire168;
		this.state.wire98 = this.state.wire83 ^ this.state.wire98;
		// wire72 reads the wire125 accumulated above before wire125 is replaced by (wire117 AND
		// wire97) XOR wire74.
		this.state.wire72 = this.state.wire117 & this.state.wire72;
		this.state.wire72 = this.state.wire125 ^ this.state.wire72;
		this.state.wire125 = this.state.wire117 & this.state.wire97;
		this.state.wire125 = this.state.wire74 ^ this.state.wire125;
		// wire146 and wire126 both start as wire67 OR wire125 and are finished by different XORs,
		// with wire163 and with wire98.
		this.state.wire146 = this.state.wire67 | this.state.wire125;
		this.state.wire126 = this.state.wire67 | this.state.wire125;
		this.state.wire65 = this.state.wire117 & this.state.wire74;
		this.state.wire128 = this.state.wire65 ^ this.state.wire128;
		this.state.wire65 = this.state.wire117 & this.state.wire49;
		this.state.wire143 = this.state.wire117 & this.state.wire97;
		this.state.wire143 = this.state.wire143 & ~this.state.wire67;
		this.state.wire143 = this.state.wire98 ^ this.state.wire143;
		this.state.wire17 = this.state.wire117 & ~this.state.wire17;
		this.state.wire17 = this.state.wire60 ^ this.state.wire17;
		this.state.wire17 = this.state.wire161 & this.state.wire17;
		this.state.wire49 = this.state.wire49 ^ this.state.wire117;
		this.state.wire49 = this.state.wire67 | this.state.wire49;
		this.state.wire49 = this.state.wire3 ^ this.state.wire49;
		this.state.wire3 = this.state.wire117 & this.state.wire168;
		this.state.wire3 = this.state.wire168 ^ this.state.wire3;
		this.state.wire3 = this.state.wire3 & ~this.state.wire67;
		// wire60 is reused as wire67 AND NOT wire117 after its previous value was consumed into
		// wire17.
		this.state.wire60 = this.state.wire67 & ~this.state.wire117;
		this.state.wire168 = this.state.wire117 & this.state.wire168;
		this.state.wire168 = this.state.wire97 ^ this.state.wire168;
		this.state.wire168 = this.state.wire67 | this.state.wire168;
		this.state.wire98 = this.state.wire117 & ~this.state.wire97;
		this.state.wire98 = this.state.wire83 ^ this.state.wire98;
		this.state.wire90 = this.state.wire98 & this.state.wire67;
		this.state.wire90 = this.state.wire125 ^ this.state.wire90;
		this.state.wire126 = this.state.wire98 ^ this.state.wire126;
		this.state.wire163 = this.state.wire117 & this.state.wire163;
		this.state.wire163 = this.state.wire144 ^ this.state.wire163;
		this.state.wire146 = this.state.wire163 ^ this.state.wire146;
		this.state.wire163 = this.state.wire117 & ~this.state.wire83;
		this.state.wire163 = this.state.wire97 ^ this.state.wire163;
		this.state.wire168 = this.state.wire163 ^ this.state.wire168;
		this.state.wire160 = this.state.wire117 & ~this.state.wire160;
		this.state.wire160 = this.state.wire19 ^ this.state.wire160;
		this.state.wire163 = this.state.wire117 & ~this.state.wire97;
		this.state.wire163 = this.state.wire144 ^ this.state.wire163;
		this.state.wire183 = this.state.wire117 & ~this.state.wire183;
		this.state.wire183 = this.state.wire114 ^ this.state.wire183;
		this.state.wire17 = this.state.wire183 ^ this.state.wire17;
		this.state.wire14 = this.state.wire17 ^ this.state.wire14;
		this.state.wire17 = this.state.wire117 & ~this.state.wire74;
		this.state.wire17 = this.state.wire181 ^ this.state.wire17;
		this.state.wire17 = this.state.wire67 | this.state.wire17;
		this.state.wire17 = this.state.wire163 ^ this.state.wire17;
		this.state.wire163 = this.state.wire117 & this.state.wire97;
		this.state.wire163 = this.state.wire97 ^ this.state.wire163;
		this.state.wire8 = this.state.wire163 ^ this.state.wire8;
		this.state.wire167 = this.state.wire167 | this.state.wire117;
		this.state.wire167 = this.state.wire19 ^ this.state.wire167;
		this.state.wire137 = this.state.wire117 & ~this.state.wire137;
		this.state.wire137 = this.state.wire138 ^ this.state.wire137;
		this.state.wire137 = this.state.wire137 & this.state.wire161;
		this.state.wire137 = this.state.wire72 ^ this.state.wire137;
		this.state.wire105 = this.state.wire137 ^ this.state.wire105;
		this.state.wire44 = this.state.wire117 & this.state.wire44;
		this.state.wire44 = this.state.wire154 ^ this.state.wire44;
		this.state.wire44 = this.state.wire161 & ~this.state.wire44;
		this.state.wire44 = this.state.wire160 ^ this.state.wire44;
		// wire44 is finished with wire76, and wire160 is set to its bitwise complement, so in each
		// bit exactly one of the two fields is 1; wire122 and wire167 get the same relation a few
		// steps on.
		this.state.wire44 = this.state.wire44 ^ this.state.wire76;
		this.state.wire160 = ~this.state.wire44;
		this.state.wire122 = this.state.wire117 & ~this.state.wire122;
		this.state.wire122 = this.state.wire179 ^ this.state.wire122;
		this.state.wire122 = this.state.wire161 & ~this.state.wire122;
		this.state.wire122 = this.state.wire167 ^ this.state.wire122;
		this.state.wire122 = this.state.wire122 ^ this.state.wire36;
		this.state.wire167 = ~this.state.wire122;
		this.state.wire74 = this.state.wire74 ^ this.state.wire117;
		this.state.wire52 = this.state.wire74 ^ this.state.wire52;
		// wire147 reads its incoming value under wire132 and goes through wire187 into wire141,
		// which is then OR-ed with wire38; wire147 is then reused for a wire108/wire132/wire36
		// chain.
		this.state.wire147 = this.state.wire132 & this.state.wire147;
		this.state.wire147 = this.state.wire187 ^ this.state.wire147;
		this.state.wire141 = this.state.wire147 ^ this.state.wire141;
		this.state.wire141 = this.state.wire38 | this.state.wire141;
		this.state.wire147 = this.state.wire108 & this.state.wire132;
		this.state.wire147 = this.state.wire132 ^ this.state.wire147;
		this.state.wire147 = this.state.wire147 & ~this.state.wire36;
		this.state.wire147 = this.state.wire93 ^ this.state.wire147;
		this.state.wire147 = this.state.wire187 | this.state.wire147;
		this.state.wire74 = this.state.wire108 & ~this.state.wire132;
		this.state.wire74 = this.state.wire74 & ~this.state.wire36;
		// wire0 reads its own incoming value under wire132 and is XORed with wire27; the result
		// runs through wire166 and wire141 into wire51.
		this.state.wire0 = this.state.wire132 & ~this.state.wire0;
		this.state.wire0 = this.state.wire27 ^ this.state.wire0;
		this.state.wire166 = this.state.wire0 ^ this.state.wire166;
		this.state.wire141 = this.state.wire166 ^ this.state.wire141;
		// wire51 is updated here. Earlier gates on wire51 used its incoming value; everything
		// below uses this new one, starting with two copies of wire51 AND NOT wire56.
		this.state.wire51 = this.state.wire141 ^ this.state.wire51;
		this.state.wire141 = this.state.wire51 & ~this.state.wire56;
		this.state.wire166 = this.state.wire51 & ~this.state.wire56;
		this.state.wire73 = this.state.wire132 & ~this.state.wire73;
		this.state.wire73 = this.state.wire104 ^ this.state.wire73;
		this.state.wire73 = this.state.wire73 & ~this.state.wire30;
		this.state.wire130 = this.state.wire132 & ~this.state.wire130;
		this.state.wire130 = this.state.wire57 ^ this.state.wire130;
		this.state.wire96 = this.state.wire130 ^ this.state.wire96;
		this.state.wire96 = this.state.wire96 & ~this.state.wire38;
		this.state.wire96 = this.state.wire184 ^ this.state.wire96;
		// wire55 is updated and then selects for four results: wire124, wire64, wire86 and wire10
		// each get wire55 AND (or AND NOT) a prepared value, XOR another.
		this.state.wire55 = this.state.wire96 ^ this.state.wire55;
		this.state.wire174 = this.state.wire55 & ~this.state.wire174;
		this.state.wire174 = this.state.wire182 ^ this.state.wire174;
		// wire124, wire64 and wire86 are each paired with a complement field (wire174, wire82,
		// wire178); every earlier read of wire124 in this method saw its incoming value.
		this.state.wire124 = this.state.wire174 ^ this.state.wire124;
		this.state.wire174 = ~this.state.wire124;
		this.state.wire64 = this.state.wire55 & this.state.wire64;
		this.state.wire64 = this.state.wire82 ^ this.state.wire64;
		this.state.wire64 = this.state.wire64 ^ this.state.wire187;
		this.state.wire82 = ~this.state.wire64;
		this.state.wire178 = this.state.wire55 & ~this.state.wire178;
		this.state.wire178 = this.state.wire111 ^ this.state.wire178;
		this.state.wire86 = this.state.wire178 ^ this.state.wire86;
		this.state.wire178 = ~this.state.wire86;
		this.state.wire99 = this.state.wire55 & this.state.wire99;
		this.state.wire99 = this.state.wire142 ^ this.state.wire99;
		this.state.wire10 = this.state.wire99 ^ this.state.wire10;
		this.state.wire99 = this.state.wire132 ^ this.state.wire108;
		this.state.wire85 = this.state.wire99 ^ this.state.wire85;
		// wire99 is wire93 OR wire132, and (wire108 AND wire99) XOR wire99 equals wire99 AND NOT
		// wire108.
		this.state.wire99 = this.state.wire93 | this.state.wire132;
		this.state.wire142 = this.state.wire108 & ~this.state.wire99;
		this.state.wire142 = this.state.wire162 ^ this.state.wire142;
		this.state.wire162 = this.state.wire108 & this.state.wire99;
		this.state.wire162 = this.state.wire99 ^ this.state.wire162;
		this.state.wire162 = this.state.wire36 | this.state.wire162;
		this.state.wire162 = this.state.wire142 ^ this.state.wire162;
		this.state.wire18 = this.state.wire99 ^ this.state.wire18;
		this.state.wire18 = this.state.wire18 & ~this.state.wire187;
		this.state.wire18 = this.state.wire162 ^ this.state.wire18;
		this.state.wire162 = this.state.wire108 & ~this.state.wire99;
		this.state.wire162 = this.state.wire93 ^ this.state.wire162;
		this.state.wire162 = this.state.wire162 & ~this.state.wire36;
		this.state.wire162 = this.state.wire180 ^ this.state.wire162;
		this.state.wire158 = this.state.wire162 ^ this.state.wire158;
		// wire108 AND NOT wire99 is loaded again because the previous copy went into wire158. Here
		// it is XORed with wire48 (wire132 AND NOT wire93), gated by wire36 and XORed with wire93.
		this.state.wire162 = this.state.wire108 & ~this.state.wire99;
		this.state.wire162 = this.state.wire48 ^ this.state.wire162;
		this.state.wire162 = this.state.wire162 & this.state.wire36;
		this.state.wire162 = this.state.wire93 ^ this.state.wire162;
		this.state.wire147 = this.state.wire162 ^ this.state.wire147;
		this.state.wire147 = this.state.wire147 | this.state.wire140;
		this.state.wire147 = this.state.wire18 ^ this.state.wire147;
		this.state.wire5 = this.state.wire147 ^ this.state.wire5;
		// wire147 and wire111 both start as wire5 AND NOT wire84. wire111 then takes wire21, while
		// wire147 waits for wire87 to become wire21 AND NOT wire5.
		this.state.wire147 = this.state.wire5 & ~this.state.wire84;
		// wire18 is wire5 AND NOT wire56, so wire5 AND NOT wire18 is wire5 AND wire56; wire180 and
		// wire142 both hold wire51 AND wire18.
		this.state.wire18 = this.state.wire5 & ~this.state.wire56;
		this.state.wire162 = this.state.wire5 & ~this.state.wire18;
		this.state.wire162 = this.state.wire51 & ~this.state.wire162;
		this.state.wire166 = this.state.wire18 ^ this.state.wire166;
		this.state.wire48 = this.state.wire18 ^ this.state.wire51;
		this.state.wire180 = this.state.wire51 & this.state.wire18;
		this.state.wire142 = this.state.wire51 & this.state.wire18;
		this.state.wire111 = this.state.wire5 & ~this.state.wire84;
		this.state.wire111 = this.state.wire21 ^ this.state.wire111;
		this.state.wire182 = this.state.wire5 & ~this.state.wire21;
		// wire96 is wire5 XOR wire21 here; wire184 and wire57 both take wire84 OR it, and wire130
		// and wire104 both take it AND NOT wire84.
		this.state.wire96 = this.state.wire5 ^ this.state.wire21;
		this.state.wire184 = this.state.wire84 | this.state.wire96;
		this.state.wire130 = this.state.wire96 & ~this.state.wire84;
		this.state.wire57 = this.state.wire84 | this.state.wire96;
		this.state.wire104 = this.state.wire96 & ~this.state.wire84;
		this.state.wire0 = this.state.wire51 & this.state.wire5;
		this.state.wire179 = this.state.wire51 & ~this.state.wire5;
		this.state.wire154 = this.state.wire84 | this.state.wire5;
		this.state.wire154 = this.state.wire96 ^ this.state.wire154;
		// wire96 changes meaning three times in a row: wire21 OR wire5, then wire5 AND NOT wire21,
		// then wire51 AND wire5. wire137 takes wire84 OR the first and is XORed with the second,
		// so for wire5=1, wire21=0, wire84=0 it is 1 XOR 1 = 0.
		this.state.wire96 = this.state.wire21 | this.state.wire5;
		this.state.wire137 = this.state.wire84 | this.state.wire96;
		this.state.wire96 = this.state.wire96 & ~this.state.wire21;
		this.state.wire72 = this.state.wire84 | this.state.wire96;
		this.state.wire137 = this.state.wire96 ^ this.state.wire137;
		this.state.wire96 = this.state.wire51 & this.state.wire5;
		this.state.wire138 = this.state.wire51 & ~this.state.wire5;
		// wire19 is wire56 OR wire5 and feeds wire163, wire181, wire183 and wire141 before it is
		// reused for wire18 XOR (wire51 AND NOT wire5).
		this.state.wire19 = this.state.wire56 | this.state.wire5;
		this.state.wire163 = this.state.wire19 ^ this.state.wire51;
		this.state.wire181 = this.state.wire51 & ~this.state.wire19;
		this.state.wire181 = this.state.wire56 ^ this.state.wire181;
		this.state.wire183 = this.state.wire51 & ~this.state.wire19;
		this.state.wire141 = this.state.wire19 ^ this.state.wire141;
		this.state.wire141 = this.state.wire97 & ~this.state.wire141;
		this.state.wire19 = this.state.wire51 & ~this.state.wire5;
		this.state.wire19 = this.state.wire18 ^ this.state.wire19;
		// wire114 is wire5 AND wire21 and wire144 is wire21 AND NOT wire5; wire139 reads wire114
		// before it is reused for wire56 AND NOT wire5.
		this.state.wire114 = this.state.wire5 & this.state.wire21;
		this.state.wire144 = this.state.wire21 & ~this.state.wire114;
		this.state.wire184 = this.state.wire144 ^ this.state.wire184;
		this.state.wire104 = this.state.wire144 ^ this.state.wire104;
		this.state.wire98 = this.state.wire84 | this.state.wire144;
		this.state.wire98 = this.state.wire144 ^ this.state.wire98;
		this.state.wire139 = this.state.wire114 ^ this.state.wire139;
		this.state.wire114 = this.state.wire56 & ~this.state.wire5;
		this.state.wire144 = this.state.wire51 & ~this.state.wire114;
		this.state.wire162 = this.state.wire114 ^ this.state.wire162;
		this.state.wire96 = this.state.wire114 ^ this.state.wire96;
		this.state.wire142 = this.state.wire114 ^ this.state.wire142;
		// wire114 OR wire5 equals wire56 OR wire5, because wire114 is wire56 AND NOT wire5. It
		// serves wire180 and wire144 before wire125 is reset to wire51 OR wire114, written in the
		// disjoint-XOR form.
		this.state.wire125 = this.state.wire114 | this.state.wire5;
		this.state.wire180 = this.state.wire125 ^ this.state.wire180;
		this.state.wire144 = this.state.wire125 ^ this.state.wire144;
		this.state.wire144 = this.state.wire97 & this.state.wire144;
		this.state.wire125 = this.state.wire51 & ~this.state.wire114;
		this.state.wire125 = this.state.wire114 ^ this.state.wire125;
		this.state.wire70 = this.state.wire51 & this.state.wire114;
		this.state.wire70 = this.state.wire18 ^ this.state.wire70;
		this.state.wire138 = this.state.wire114 ^ this.state.wire138;
		this.state.wire157 = this.state.wire114 ^ this.state.wire51;
		this.state.wire88 = this.state.wire51 & this.state.wire5;
		this.state.wire88 = this.state.wire56 ^ this.state.wire88;
		// wire87 is wire56 XOR wire5 for wire43, wire92 and wire179, and is then reset to wire21
		// AND NOT wire5.
		this.state.wire87 = this.state.wire56 ^ this.state.wire5;
		this.state.wire43 = this.state.wire51 & this.state.wire87;
		this.state.wire43 = this.state.wire56 ^ this.state.wire43;
		this.state.wire92 = this.state.wire87 ^ this.state.wire51;
		this.state.wire179 = this.state.wire87 ^ this.state.wire179;
		this.state.wire87 = this.state.wire21 & ~this.state.wire5;
		this.state.wire147 = this.state.wire87 ^ this.state.wire147;
		this.state.wire69 = this.state.wire5 ^ this.state.wire84;
		// wire99 (wire93 OR wire132) AND NOT wire132 is wire93 AND NOT wire132. wire36 is
		// overwritten here for the first time, so every earlier read of wire36 used its incoming
		// value.
		this.state.wire99 = this.state.wire99 & ~this.state.wire132;
		this.state.wire36 = this.state.wire36 | this.state.wire99;
		this.state.wire36 = this.state.wire133 ^ this.state.wire36;
		this.state.wire36 = this.state.wire36 & ~this.state.wire187;
		this.state.wire133 = this.state.wire108 & ~this.state.wire132;
		this.state.wire133 = this.state.wire132 ^ this.state.wire133;
		this.state.wire153 = this.state.wire133 ^ this.state.wire153;
		this.state.wire36 = this.state.wire153 ^ this.state.wire36;
		this.state.wire36 = this.state.wire36 & ~this.state.wire140;
		this.state.wire36 = this.state.wire158 ^ this.state.wire36;
		this.state.wire115 = this.state.wire36 ^ this.state.wire115;
		// wire36, wire133, wire109 and the start of wire35 are all wire89 AND NOT wire115 from the
		// just-updated wire115, and wire153 and wire118 are both wire115 OR wire89.
		this.state.wire36 = this.state.wire89 & ~this.state.wire115;
		this.state.wire158 = this.state.wire89 ^ this.state.wire115;
		this.state.wire153 = this.state.wire115 | this.state.wire89;
		this.state.wire133 = this.state.wire89 & ~this.state.wire115;
		this.state.wire118 = this.state.wire115 | this.state.wire89;
		this.state.wire109 = this.state.wire89 & ~this.state.wire115;
		this.state.wire35 = this.state.wire89 & ~this.state.wire115;
		// wire89 XOR (wire89 AND NOT wire115) leaves wire89 AND wire115, so wire35 ends as wire134
		// AND NOT (wire89 AND wire115 AND wire112).
		this.state.wire35 = this.state.wire89 ^ this.state.wire35;
		this.state.wire35 = this.state.wire35 & this.state.wire112;
		this.state.wire35 = this.state.wire134 & ~this.state.wire35;
		// wire78 reads its incoming value and wire27 before both are reused; the result runs
		// through wire73 and wire156 and is XORed into wire29.
		this.state.wire78 = this.state.wire132 & ~this.state.wire78;
		this.state.wire78 = this.state.wire27 ^ this.state.wire78;
		this.state.wire73 = this.state.wire78 ^ this.state.wire73;
		this.state.wire73 = this.state.wire73 | this.state.wire38;
		this.state.wire73 = this.state.wire156 ^ this.state.wire73;
		// wire29 is updated here. Every earlier read in the method saw its incoming value; from
		// here on the masks of wire29 with wire7, wire37, wire45 and wire53 use the new one.
		this.state.wire29 = this.state.wire73 ^ this.state.wire29;
		this.state.wire73 = this.state.wire71 & ~this.state.wire29;
		this.state.wire73 = this.state.wire37 ^ this.state.wire73;
		this.state.wire73 = this.state.wire45 | this.state.wire73;
		// wire172 XOR (wire172 AND NOT wire29) equals wire172 AND wire29, that is wire7 AND NOT
		// wire37 restricted to bits where wire29 is set.
		this.state.wire156 = this.state.wire172 & ~this.state.wire29;
		this.state.wire156 = this.state.wire172 ^ this.state.wire156;
		this.state.wire78 = this.state.wire156 & ~this.state.wire45;
		this.state.wire182 = this.state.wire182 & this.state.wire29;
		this.state.wire182 = this.state.wire98 ^ this.state.wire182;
		this.state.wire182 = this.state.wire37 & this.state.wire182;
		this.state.wire27 = this.state.wire29 | this.state.wire71;
		this.state.wire27 = this.state.wire7 ^ this.state.wire27;
		this.state.wire27 = this.state.wire45 & ~this.state.wire27;
		this.state.wire130 = this.state.wire29 & ~this.state.wire130;
		this.state.wire130 = this.state.wire137 ^ this.state.wire130;
		this.state.wire137 = this.state.wire101 & ~this.state.wire29;
		// (wire29 OR wire37) XOR wire37 equals wire29 AND NOT wire37; it is folded into wire78 and
		// wire148 before being narrowed in place by NOT wire45.
		this.state.wire151 = this.state.wire29 | this.state.wire37;
		this.state.wire151 = this.state.wire37 ^ this.state.wire151;
		this.state.wire78 = this.state.wire151 ^ this.state.wire78;
		this.state.wire148 = this.state.wire151 ^ this.state.wire148;
		this.state.wire148 = this.state.wire53 & ~this.state.wire148;
		this.state.wire148 = this.state.wire78 ^ this.state.wire148;
		this.state.wire151 = this.state.wire151 & ~this.state.wire45;
		// wire78 holds wire29 OR wire7 for three reads of wire45 AND NOT wire78 and is then
		// reused; wire110 and wire13 each pair that mask with a different value.
		this.state.wire78 = this.state.wire29 | this.state.wire7;
		this.state.wire110 = this.state.wire45 & ~this.state.wire78;
		this.state.wire110 = this.state.wire101 ^ this.state.wire110;
		this.state.wire110 = this.state.wire53 & this.state.wire110;
		this.state.wire13 = this.state.wire45 & ~this.state.wire78;
		this.state.wire13 = this.state.wire137 ^ this.state.wire13;
		this.state.wire110 = this.state.wire13 ^ this.state.wire110;
		this.state.wire78 = this.state.wire45 & ~this.state.wire78;
		this.state.wire78 = this.state.wire37 ^ this.state.wire78;
		this.state.wire78 = this.state.wire53 & ~this.state.wire78;
		this.state.wire68 = this.state.wire29 | this.state.wire68;
		this.state.wire68 = this.state.wire71 ^ this.state.wire68;
		this.state.wire127 = this.state.wire68 ^ this.state.wire127;
		this.state.wire78 = this.state.wire127 ^ this.state.wire78;
		this.state.wire127 = this.state.wire175 ^ this.state.wire29;
		this.state.wire151 = this.state.wire127 ^ this.state.wire151;
		this.state.wire184 = this.state.wire184 & ~this.state.wire29;
		this.state.wire184 = this.state.wire98 ^ this.state.wire184;
		this.state.wire184 = this.state.wire37 & ~this.state.wire184;
		this.state.wire98 = this.state.wire94 & ~this.state.wire29;
		this.state.wire98 = this.state.wire172 ^ this.state.wire98;
		this.state.wire102 = this.state.wire98 ^ this.state.wire102;
		this.state.wire102 = this.state.wire53 & this.state.wire102;
		this.state.wire73 = this.state.wire98 ^ this.state.wire73;
		this.state.wire94 = this.state.wire94 & ~this.state.wire29;
		this.state.wire94 = this.state.wire45 & ~this.state.wire94;
		this.state.wire94 = this.state.wire127 ^ this.state.wire94;
		this.state.wire111 = this.state.wire29 & this.state.wire111;
		this.state.wire111 = this.state.wire69 ^ this.state.wire111;
		this.state.wire69 = this.state.wire45 | this.state.wire29;
		this.state.wire102 = this.state.wire69 ^ this.state.wire102;
		this.state.wire57 = this.state.wire29 | this.state.wire57;
		this.state.wire57 = this.state.wire87 ^ this.state.wire57;
		this.state.wire57 = this.state.wire37 & this.state.wire57;
		this.state.wire57 = this.state.wire111 ^ this.state.wire57;
		this.state.wire87 = this.state.wire29 & this.state.wire87;
		this.state.wire87 = this.state.wire72 ^ this.state.wire87;
		this.state.wire87 = this.state.wire37 & ~this.state.wire87;
		this.state.wire87 = this.state.wire130 ^ this.state.wire87;
		this.state.wire130 = this.state.wire172 & ~this.state.wire29;
		this.state.wire130 = this.state.wire175 ^ this.state.wire130;
		this.state.wire130 = this.state.wire130 & ~this.state.wire45;
		this.state.wire130 = this.state.wire156 ^ this.state.wire130;
		this.state.wire130 = this.state.wire53 & ~this.state.wire130;
		this.state.wire147 = this.state.wire29 & this.state.wire147;
		this.state.wire147 = this.state.wire154 ^ this.state.wire147;
		this.state.wire184 = this.state.wire147 ^ this.state.wire184;
		this.state.wire104 = this.state.wire29 & ~this.state.wire104;
		this.state.wire104 = this.state.wire139 ^ this.state.wire104;
		this.state.wire182 = this.state.wire104 ^ this.state.wire182;
		this.state.wire104 = this.state.wire71 & ~this.state.wire29;
		this.state.wire104 = this.state.wire101 ^ this.state.wire104;
		this.state.wire104 = this.state.wire104 & ~this.state.wire45;
		this.state.wire104 = this.state.wire127 ^ this.state.wire104;
		this.state.wire130 = this.state.wire104 ^ this.state.wire130;
		// wire175 still holds wire7 XOR wire37. After OR wire29 and XOR wire71 (wire7 OR wire37),
		// a bit with wire7=1, wire37=0 is 0 whatever wire29 holds, and a bit with wire7 and wire37
		// both 0 equals wire29.
		this.state.wire175 = this.state.wire29 | this.state.wire175;
		this.state.wire175 = this.state.wire71 ^ this.state.wire175;
		this.state.wire27 = this.state.wire175 ^ this.state.wire27;
		this.state.wire27 = this.state.wire53 & ~this.state.wire27;
		this.state.wire27 = this.state.wire151 ^ this.state.wire27;
		// wire7 XOR (wire7 AND NOT wire29) equals wire7 AND wire29, which is then masked by NOT
		// wire45, XORed with wire29, gated by wire53 and added to wire73.
		this.state.wire151 = this.state.wire7 & ~this.state.wire29;
		this.state.wire151 = this.state.wire7 ^ this.state.wire151;
		this.state.wire151 = this.state.wire151 & ~this.state.wire45;
		this.state.wire151 = this.state.wire29 ^ this.state.wire151;
		this.state.wire151 = this.state.wire53 & this.state.wire151;
		this.state.wire151 = this.state.wire73 ^ this.state.wire151;
		this.state.wire172 = this.state.wire172 & ~this.state.wire29;
		this.state.wire172 = this.state.wire172 & this.state.wire45;
		this.state.wire172 = this.state.wire53 & ~this.state.wire172;
		this.state.wire172 = this.state.wire94 ^ this.state.wire172;
		// wire94 is reused for wire108 AND wire93 AND NOT wire132, the same bits as wire108 AND
		// wire99 now that wire99 holds wire93 AND NOT wire132; it is added to both wire185 and
		// wire74.
		this.state.wire94 = this.state.wire93 & ~this.state.wire132;
		this.state.wire94 = this.state.wire108 & this.state.wire94;
		this.state.wire185 = this.state.wire94 ^ this.state.wire185;
		this.state.wire185 = this.state.wire187 | this.state.wire185;
		this.state.wire185 = this.state.wire99 ^ this.state.wire185;
		this.state.wire185 = this.state.wire185 & ~this.state.wire140;
		this.state.wire74 = this.state.wire94 ^ this.state.wire74;
		this.state.wire74 = this.state.wire187 | this.state.wire74;
		this.state.wire74 = this.state.wire85 ^ this.state.wire74;
		// The wire185 and wire74 chains meet here, and their XOR is folded into wire23.
		this.state.wire185 = this.state.wire74 ^ this.state.wire185;
		this.state.wire23 = this.state.wire185 ^ this.state.wire23;
		// Last step: wire91 still holds wire154 XOR wire5, computed earlier from the values those
		// fields had then. It is inverted and masked with wire33, so the only bits left set are
		// where wire33 is 1 and that XOR was 0.
		this.state.wire91 = ~this.state.wire91 & this.state.wire33;
	}
}
