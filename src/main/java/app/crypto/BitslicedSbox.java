/*
 * Runs one fixed boolean circuit over the words of a BitsliceState, rewriting many of them in
 * place on each call to transform. The circuit is a straight run of XOR, AND, OR and AND-NOT
 * assignments with no branches, loops or calls. Because Java's bitwise operators work on each bit
 * position separately, every bit lane of the words goes through the same circuit independently of
 * its neighbours. Data moves only through the shared state: a step reads words written by earlier
 * steps of the same call, so statement order is part of the result. Words still holding their last
 * assignment at the end stay in the state for whatever reads it next.
 */
package app.crypto;

/**
 * Holds one BitsliceState and rewrites its words in place on every call to transform; it has no
 * fields of its own beyond that reference. Two instances given the same state object therefore act
 * on the same words.
 */
final class BitslicedSbox implements BlockTransform {
    /**
     * Final, so every call to transform works on the object passed to the constructor; only the
     * words inside that object change. Every read and write in transform goes through this one
     * reference, which is why holders of the same state see each other's updates.
     */
    private final BitsliceState state;

    /**
     * The reference is stored as given with no null check. A null state only fails, with a
     * NullPointerException, when transform first reads a word.
     */
    BitslicedSbox(BitsliceState state) {
        this.state = state;
    }

    // One pass of the bitsliced boolean circuit over the shared state words; the byte arrays are not read here.
    @Override
    public final void transform(byte[] input, byte[] output) {
        // Reads w151 as it was when transform was entered. w151 is reassigned outright further
        // down, so moving that later assignment above this line would feed a different value into
        // w58 and into everything derived from it.
        this.state.w58 ^= this.state.w151;
        this.state.w114 ^= this.state.w58;
        // Calling transform twice is not the same as calling it once, because words updated with
        // ^=, |= or &= fold in their earlier value. Nothing here synchronizes on the state, and
        // the pass reads back words it wrote a few steps earlier, so it needs sole use of the
        // state until it returns. This step reads the w58 already updated by the two statements
        // above; swapping those two would feed a different w58 into w114.
        this.state.w114 |= this.state.w11;
        // w139 folds in w35 and then w71 on top of its incoming value. These opening steps combine
        // incoming words until w46 is updated, and w46 then becomes one of the inputs the
        // following block keeps reusing.
        this.state.w139 |= this.state.w35;
        this.state.w139 ^= this.state.w71;
        this.state.w76 ^= this.state.w139;
        this.state.w46 ^= this.state.w76;
        // From here w76, w139, w71 and w58 are overwritten outright instead of combined with ^=,
        // because their incoming values were already consumed above. Each lane is separate: with
        // w0 = 1100 and w46 = 1010 in the low four bits, w76 becomes 1000.
        this.state.w76 = this.state.w0 & this.state.w46;
        this.state.w139 = this.state.w76 ^ this.state.w54;
        // w71 is the XOR of the same two inputs; with the example above, 1100 ^ 1010 gives 0110,
        // and w58 then folds w54 into that.
        this.state.w71 = this.state.w46 ^ this.state.w0;
        this.state.w58 = this.state.w71 ^ this.state.w54;
        // x & ~y keeps the bits of x wherever y is 0. With w71 = 0110 and w30 = 0011 the result is
        // 0100. This and-not form is how the circuit expresses every conditional mask below.
        this.state.w151 = this.state.w71 & ~this.state.w30;
        this.state.w151 ^= this.state.w58;
        this.state.w65 = this.state.w54 & this.state.w71;
        // Uses the w65 computed on the previous line as the operand to clear, so that value only
        // feeds this step. Per bit, w65 ends up set where w30 is 1 and w54 and w71 are not both 1.
        this.state.w65 = this.state.w30 & ~this.state.w65;
        this.state.w59 = this.state.w46 | this.state.w0;
        this.state.w66 ^= this.state.w59;
        this.state.w127 ^= this.state.w66;
        this.state.w99 ^= this.state.w46;
        this.state.w66 = this.state.w30 & ~this.state.w99;
        this.state.w59 = this.state.w0 & ~this.state.w46;
        this.state.w155 ^= this.state.w59;
        this.state.w129 = this.state.w155 & this.state.w30;
        this.state.w129 ^= this.state.w58;
        // w59 was just set to w0 & ~w46, so w0 & ~w59 reduces per bit to w0 & w46. With w0 = 1100
        // and w46 = 1010, w59 is 0100 and w92 is 1000. Neither w0 nor w46 is written between those
        // two steps, so the reduction holds here.
        this.state.w92 = this.state.w0 & ~this.state.w59;
        this.state.w126 = this.state.w54 & ~this.state.w92;
        this.state.w126 ^= this.state.w76;
        this.state.w106 ^= this.state.w92;
        this.state.w100 ^= this.state.w106;
        // w106 is rebuilt in four steps that each reuse its previous value. The first two give
        // (w54 & ~w59) ^ w59, which per bit is w54 | w59, because the XOR with w59 sets exactly
        // the lanes the and-not cleared.
        this.state.w106 = this.state.w54 & ~this.state.w59;
        this.state.w106 ^= this.state.w59;
        this.state.w106 &= this.state.w30;
        this.state.w106 ^= this.state.w58;
        // w76 serves as scratch three times in a row. The XOR into w66 must read the first value,
        // w54 & w59, before the following line replaces w76 with w54 & ~w59.
        this.state.w76 = this.state.w54 & this.state.w59;
        this.state.w66 ^= this.state.w76;
        this.state.w76 = this.state.w54 & ~this.state.w59;
        this.state.w76 ^= this.state.w46;
        this.state.w76 = this.state.w30 & ~this.state.w76;
        this.state.w76 ^= this.state.w126;
        // w126 = w46 & ~w0; OR-ing w0 back in on the next line gives per bit w46 | w0, the same
        // bits w59 first held before it was reassigned to w0 & ~w46.
        this.state.w126 = this.state.w46 & ~this.state.w0;
        this.state.w80 = this.state.w126 | this.state.w0;
        this.state.w80 &= this.state.w54;
        this.state.w80 ^= this.state.w71;
        this.state.w80 &= this.state.w30;
        this.state.w80 ^= this.state.w139;
        // w54 & w126 is taken into w139 here and again into w58 and w99 below. w126 keeps w46 &
        // ~w0 until it is itself replaced by w54 & w126 further down, so all of these start equal
        // before each is combined with a different term.
        this.state.w139 = this.state.w54 & this.state.w126;
        this.state.w139 ^= this.state.w46;
        this.state.w65 ^= this.state.w139;
        this.state.w71 = this.state.w30 & ~this.state.w139;
        this.state.w71 ^= this.state.w58;
        this.state.w58 = this.state.w54 & this.state.w126;
        this.state.w58 &= this.state.w30;
        this.state.w163 ^= this.state.w126;
        this.state.w86 = this.state.w163 & ~this.state.w30;
        this.state.w86 ^= this.state.w99;
        // w86 has to read w163 before this OR changes it; from here w163 only goes on to be
        // combined with w155.
        this.state.w163 |= this.state.w30;
        this.state.w163 ^= this.state.w155;
        this.state.w99 = this.state.w54 & this.state.w126;
        this.state.w99 ^= this.state.w59;
        this.state.w99 |= this.state.w30;
        this.state.w99 ^= this.state.w139;
        this.state.w139 = this.state.w54 & ~this.state.w126;
        this.state.w139 ^= this.state.w126;
        this.state.w139 &= this.state.w30;
        this.state.w139 ^= this.state.w46;
        this.state.w126 = this.state.w54 & this.state.w126;
        this.state.w126 ^= this.state.w0;
        this.state.w126 |= this.state.w30;
        this.state.w126 ^= this.state.w155;
        this.state.w155 = this.state.w54 & this.state.w46;
        this.state.w155 ^= this.state.w92;
        this.state.w58 ^= this.state.w155;
        // w155 is reassigned just after its previous value was folded into w58. From here it holds
        // w19 & w35, which feeds w164 now and w67 further down. w19 is read here before its own
        // update later in transform, so this step sees its incoming value.
        this.state.w155 = this.state.w19 & this.state.w35;
        this.state.w164 ^= this.state.w155;
        this.state.w164 &= this.state.w57;
        this.state.w164 ^= this.state.w93;
        // w164 is built twice in a row. The first result survives only in w133; the second, made
        // from w155, w27, w57 and other words, ends up in w160 and then w38.
        this.state.w133 ^= this.state.w164;
        this.state.w164 = this.state.w155 & ~this.state.w27;
        this.state.w164 ^= this.state.w107;
        this.state.w164 = this.state.w57 & ~this.state.w164;
        this.state.w164 ^= this.state.w112;
        this.state.w164 |= this.state.w3;
        this.state.w164 ^= this.state.w150;
        this.state.w160 ^= this.state.w164;
        // w38 is combined once here and never written again in transform, so each of the many
        // following steps that masks a word with w38 or ~w38 sees this updated value.
        this.state.w38 ^= this.state.w160;
        // w38 supplies the kept lanes: w100 becomes set where w38 is 1 and its old value was 0.
        // With w38 = 1010 and old w100 = 0110, the result is 1000.
        this.state.w100 = this.state.w38 & ~this.state.w100;
        this.state.w100 ^= this.state.w99;
        this.state.w100 &= this.state.w62;
        this.state.w66 = this.state.w38 & ~this.state.w66;
        this.state.w66 ^= this.state.w65;
        // w1 is read here and in the w99 steps before it is overwritten with w145 & ~w38;
        // reordering those would change both w65 and w99.
        this.state.w65 = this.state.w1 | this.state.w38;
        this.state.w65 ^= this.state.w118;
        this.state.w65 |= this.state.w14;
        this.state.w99 = this.state.w38 & this.state.w60;
        this.state.w99 = this.state.w1 ^ this.state.w99;
        this.state.w99 |= this.state.w14;
        this.state.w1 = this.state.w145 & ~this.state.w38;
        this.state.w1 ^= this.state.w77;
        this.state.w99 ^= this.state.w1;
        this.state.w99 &= ~this.state.w6;
        this.state.w102 |= this.state.w38;
        this.state.w102 ^= this.state.w48;
        this.state.w102 |= this.state.w14;
        this.state.w76 &= this.state.w38;
        this.state.w76 ^= this.state.w163;
        // w94, w116, w67 and later words are updated with &= ~w38, which clears every lane where
        // w38 is 1 and keeps the incoming bits elsewhere, so each depends on both its value on
        // entry and on w38.
        this.state.w94 &= ~this.state.w38;
        this.state.w94 ^= this.state.w77;
        this.state.w74 ^= this.state.w94;
        this.state.w116 &= ~this.state.w38;
        this.state.w116 ^= this.state.w30;
        this.state.w116 &= ~this.state.w14;
        this.state.w67 &= ~this.state.w38;
        this.state.w67 |= this.state.w14;
        this.state.w127 = this.state.w38 & ~this.state.w127;
        this.state.w127 ^= this.state.w58;
        this.state.w127 = this.state.w62 & ~this.state.w127;
        this.state.w127 ^= this.state.w66;
        // w61 is written only here; the later blocks built from w29 and w37, and the one gated by
        // w7, all read this updated value.
        this.state.w61 ^= this.state.w127;
        this.state.w81 ^= this.state.w38;
        this.state.w144 ^= this.state.w81;
        this.state.w139 = this.state.w38 & ~this.state.w139;
        this.state.w139 ^= this.state.w71;
        this.state.w100 ^= this.state.w139;
        this.state.w9 ^= this.state.w100;
        this.state.w119 &= ~this.state.w38;
        this.state.w119 ^= this.state.w118;
        this.state.w65 ^= this.state.w119;
        this.state.w65 &= ~this.state.w6;
        this.state.w65 ^= this.state.w144;
        this.state.w96 ^= this.state.w65;
        // w65 was folded into w96 on the line above before being replaced, so those two lines
        // cannot swap.
        this.state.w65 = this.state.w134 | this.state.w96;
        this.state.w129 &= this.state.w38;
        this.state.w129 ^= this.state.w106;
        this.state.w129 = this.state.w62 & ~this.state.w129;
        this.state.w68 &= this.state.w38;
        this.state.w68 |= this.state.w14;
        this.state.w86 = this.state.w38 & ~this.state.w86;
        this.state.w86 ^= this.state.w80;
        this.state.w86 &= this.state.w62;
        this.state.w86 ^= this.state.w76;
        this.state.w121 ^= this.state.w86;
        this.state.w126 = this.state.w38 & ~this.state.w126;
        this.state.w126 ^= this.state.w151;
        this.state.w129 ^= this.state.w126;
        this.state.w129 ^= this.state.w11;
        this.state.w132 &= ~this.state.w38;
        this.state.w132 ^= this.state.w30;
        this.state.w116 ^= this.state.w132;
        this.state.w116 |= this.state.w6;
        this.state.w116 ^= this.state.w74;
        // w29 is updated only here and, with w61, drives the pairs of masks that follow.
        this.state.w29 ^= this.state.w116;
        // w116 and w74 both start as w61 | w29; the XOR with w29 then leaves w74 as w61 & ~w29 per
        // bit. With w61 = 1100 and w29 = 1010, the OR is 1110 and 1110 ^ 1010 gives 0100.
        this.state.w116 = this.state.w61 | this.state.w29;
        this.state.w74 = this.state.w61 | this.state.w29;
        this.state.w74 = this.state.w29 ^ this.state.w74;
        // w132, w126 and w151 all take w29 & ~w61. They are kept apart because each is later
        // combined with a different term: w132 with w139, w126 with w155, and w151 masked by w7
        // and w53.
        this.state.w132 = this.state.w29 & ~this.state.w61;
        this.state.w126 = this.state.w29 & ~this.state.w61;
        this.state.w151 = this.state.w29 & ~this.state.w61;
        this.state.w78 |= this.state.w38;
        this.state.w78 ^= this.state.w145;
        this.state.w102 ^= this.state.w78;
        this.state.w56 |= this.state.w38;
        this.state.w68 ^= this.state.w56;
        this.state.w68 |= this.state.w6;
        this.state.w68 ^= this.state.w102;
        this.state.w55 ^= this.state.w68;
        this.state.w68 = this.state.w55 & ~this.state.w39;
        this.state.w110 |= this.state.w38;
        this.state.w110 ^= this.state.w48;
        this.state.w67 ^= this.state.w110;
        this.state.w99 ^= this.state.w67;
        this.state.w51 ^= this.state.w99;
        this.state.w99 = this.state.w121 & ~this.state.w51;
        this.state.w67 = this.state.w155 & ~this.state.w27;
        this.state.w67 &= this.state.w57;
        this.state.w155 &= ~this.state.w27;
        this.state.w155 ^= this.state.w97;
        this.state.w67 ^= this.state.w155;
        this.state.w67 |= this.state.w3;
        this.state.w67 ^= this.state.w162;
        this.state.w114 ^= this.state.w67;
        // w114 is folded into w24 before being reassigned. w24 is written only here, and the next
        // block derives many masks from it together with w2, w135 and w149.
        this.state.w24 ^= this.state.w114;
        this.state.w114 = this.state.w135 | this.state.w24;
        this.state.w67 = this.state.w2 | this.state.w24;
        this.state.w162 = this.state.w67 & ~this.state.w149;
        this.state.w155 = this.state.w135 | this.state.w67;
        this.state.w97 = this.state.w67 & ~this.state.w149;
        this.state.w110 = this.state.w67 & ~this.state.w2;
        this.state.w48 = this.state.w149 | this.state.w67;
        // w102 = w24 ^ w2 is the base of this stretch; w56 becomes w24 ^ (w149 | w102), is folded
        // into w113, and is then rebuilt from the same w102.
        this.state.w102 = this.state.w24 ^ this.state.w2;
        this.state.w56 = this.state.w149 | this.state.w102;
        this.state.w56 = this.state.w24 ^ this.state.w56;
        this.state.w78 = this.state.w102 & ~this.state.w135;
        this.state.w113 ^= this.state.w102;
        this.state.w113 &= ~this.state.w135;
        this.state.w113 ^= this.state.w56;
        // x ^ (y | x) equals y & ~x per bit, so w56 is now w149 & ~w102. With w149 = 0011 and w102
        // = 0101, the OR is 0111 and 0111 ^ 0101 gives 0010.
        this.state.w56 = this.state.w149 | this.state.w102;
        this.state.w56 = this.state.w102 ^ this.state.w56;
        this.state.w155 ^= this.state.w56;
        this.state.w155 |= this.state.w32;
        this.state.w155 ^= this.state.w113;
        this.state.w155 &= ~this.state.w40;
        this.state.w113 = this.state.w102 ^ this.state.w149;
        this.state.w56 = this.state.w16 & this.state.w24;
        this.state.w145 = this.state.w24 ^ this.state.w32;
        this.state.w86 = this.state.w145 ^ this.state.w16;
        this.state.w76 = this.state.w32 | this.state.w24;
        this.state.w80 = this.state.w16 & ~this.state.w76;
        this.state.w154 ^= this.state.w80;
        this.state.w154 = this.state.w8 & ~this.state.w154;
        this.state.w76 = this.state.w16 & ~this.state.w76;
        this.state.w80 = this.state.w24 & ~this.state.w2;
        this.state.w106 = this.state.w80 & ~this.state.w149;
        this.state.w106 ^= this.state.w110;
        this.state.w106 |= this.state.w135;
        this.state.w97 = this.state.w80 ^ this.state.w97;
        this.state.w97 &= ~this.state.w135;
        this.state.w144 = this.state.w80 & ~this.state.w149;
        this.state.w144 = this.state.w24 ^ this.state.w144;
        this.state.w106 = this.state.w144 ^ this.state.w106;
        // w80 & ~w149 is computed here for the third time, after w106 and w144 took it. w80 is
        // then changed to w102 ^ that value, while w144 keeps its own result.
        this.state.w80 = this.state.w80 & ~this.state.w149;
        this.state.w80 = this.state.w102 ^ this.state.w80;
        this.state.w101 ^= this.state.w80;
        this.state.w101 &= ~this.state.w32;
        this.state.w101 = this.state.w106 ^ this.state.w101;
        this.state.w101 |= this.state.w40;
        // w80 = w2 & ~(w24 & w2), which per bit is w2 & ~w24. With w2 = 1100 and w24 = 1010, w106
        // is 1000 and w80 is 0100. The same bits are computed directly into w78 further down.
        this.state.w106 = this.state.w24 & this.state.w2;
        this.state.w80 = this.state.w2 & ~this.state.w106;
        this.state.w102 = this.state.w149 | this.state.w80;
        this.state.w102 = this.state.w110 ^ this.state.w102;
        this.state.w102 &= ~this.state.w135;
        this.state.w110 = this.state.w149 | this.state.w80;
        this.state.w114 = this.state.w110 ^ this.state.w114;
        this.state.w114 &= ~this.state.w32;
        this.state.w110 |= this.state.w135;
        this.state.w110 = this.state.w113 ^ this.state.w110;
        this.state.w48 = this.state.w80 ^ this.state.w48;
        this.state.w78 = this.state.w48 ^ this.state.w78;
        this.state.w78 &= ~this.state.w32;
        this.state.w48 &= ~this.state.w135;
        this.state.w48 = this.state.w24 ^ this.state.w48;
        this.state.w78 = this.state.w48 ^ this.state.w78;
        this.state.w78 |= this.state.w40;
        this.state.w48 = this.state.w106 & ~this.state.w149;
        this.state.w48 = this.state.w106 ^ this.state.w48;
        this.state.w48 &= ~this.state.w135;
        this.state.w162 = this.state.w106 ^ this.state.w162;
        this.state.w162 = this.state.w162 ^ this.state.w135;
        this.state.w80 = this.state.w149 | this.state.w106;
        this.state.w80 = this.state.w67 ^ this.state.w80;
        this.state.w97 = this.state.w80 ^ this.state.w97;
        this.state.w106 &= ~this.state.w149;
        this.state.w106 = this.state.w24 ^ this.state.w106;
        this.state.w48 = this.state.w106 ^ this.state.w48;
        this.state.w48 &= ~this.state.w32;
        this.state.w48 = this.state.w162 ^ this.state.w48;
        this.state.w78 = this.state.w48 ^ this.state.w78;
        // w19 takes its only update here; the earlier w19 & w35 saw its incoming value, while the
        // masks built from w19 below see this one.
        this.state.w19 = this.state.w78 ^ this.state.w19;
        this.state.w78 = this.state.w2 & ~this.state.w24;
        this.state.w104 ^= this.state.w78;
        this.state.w125 ^= this.state.w104;
        this.state.w125 |= this.state.w32;
        this.state.w125 ^= this.state.w97;
        this.state.w101 = this.state.w125 ^ this.state.w101;
        // w89 is written only here. w101, w97, w106, w80 and w67 are then each set to w89 | w96
        // and combined differently; for w67, the XOR with w96 leaves w89 & ~w96.
        this.state.w89 ^= this.state.w101;
        this.state.w101 = this.state.w89 | this.state.w96;
        this.state.w125 = this.state.w96 & ~this.state.w89;
        this.state.w97 = this.state.w89 | this.state.w96;
        this.state.w48 = this.state.w134 & this.state.w97;
        this.state.w48 = this.state.w125 ^ this.state.w48;
        this.state.w48 |= this.state.w9;
        this.state.w97 &= ~this.state.w9;
        this.state.w162 = this.state.w96 & ~this.state.w89;
        this.state.w106 = this.state.w89 | this.state.w96;
        this.state.w80 = this.state.w89 | this.state.w96;
        this.state.w67 = this.state.w89 | this.state.w96;
        this.state.w67 = this.state.w96 ^ this.state.w67;
        this.state.w102 = this.state.w104 ^ this.state.w102;
        this.state.w102 ^= this.state.w32;
        this.state.w155 = this.state.w102 ^ this.state.w155;
        // w37 is written only here. w155 is reused as w37 ^ w29, and the next block derives many
        // words from w37, w29 and w61.
        this.state.w37 ^= this.state.w155;
        this.state.w155 = this.state.w37 ^ this.state.w29;
        this.state.w126 = this.state.w155 ^ this.state.w126;
        this.state.w102 = this.state.w155 & ~this.state.w61;
        this.state.w102 = this.state.w37 ^ this.state.w102;
        this.state.w104 = this.state.w155 ^ this.state.w61;
        this.state.w113 = this.state.w37 & this.state.w29;
        this.state.w116 = this.state.w113 ^ this.state.w116;
        // w144 = w29 & ~(w29 & ~w37) is per bit w29 & w37, the value w113 held one line before
        // being replaced. With w29 = 1100 and w37 = 1010, w113 is 0100 and w144 is 1000.
        this.state.w113 = this.state.w29 & ~this.state.w37;
        this.state.w144 = this.state.w29 & ~this.state.w113;
        this.state.w119 = this.state.w113 & ~this.state.w61;
        this.state.w119 = this.state.w29 ^ this.state.w119;
        this.state.w118 = this.state.w113 ^ this.state.w61;
        this.state.w100 = this.state.w113 & ~this.state.w61;
        this.state.w100 = this.state.w37 ^ this.state.w100;
        this.state.w139 = this.state.w37 & ~this.state.w29;
        this.state.w132 = this.state.w139 ^ this.state.w132;
        // (w61 | w139) ^ w139 leaves w61 & ~w139 per bit; w81 takes the plain OR on the next line.
        this.state.w71 = this.state.w61 | this.state.w139;
        this.state.w71 = this.state.w139 ^ this.state.w71;
        this.state.w81 = this.state.w61 | this.state.w139;
        this.state.w127 = this.state.w139 & ~this.state.w61;
        // After the OR with w29, w66 and the in-place w139 &= ~w61 both hold (w139 | w29) & ~w61.
        // w66 must be computed first because the next step changes w139 in place.
        this.state.w139 |= this.state.w29;
        this.state.w66 = this.state.w139 & ~this.state.w61;
        this.state.w139 &= ~this.state.w61;
        this.state.w139 = this.state.w144 ^ this.state.w139;
        this.state.w58 = this.state.w29 | this.state.w37;
        this.state.w66 = this.state.w58 ^ this.state.w66;
        this.state.w94 = this.state.w61 | this.state.w58;
        this.state.w94 = this.state.w155 ^ this.state.w94;
        // w78 still holds w2 & ~w24 from above; its masked forms go into w114 and then w15.
        this.state.w78 &= ~this.state.w135;
        this.state.w114 = this.state.w78 ^ this.state.w114;
        this.state.w114 |= this.state.w40;
        this.state.w78 |= this.state.w32;
        this.state.w78 = this.state.w110 ^ this.state.w78;
        this.state.w114 = this.state.w78 ^ this.state.w114;
        this.state.w15 = this.state.w114 ^ this.state.w15;
        this.state.w114 = this.state.w24 & this.state.w32;
        this.state.w56 = this.state.w114 ^ this.state.w56;
        this.state.w114 = this.state.w16 & this.state.w114;
        this.state.w78 = this.state.w32 & ~this.state.w24;
        this.state.w110 = this.state.w78 | this.state.w0;
        this.state.w110 = this.state.w56 ^ this.state.w110;
        this.state.w110 = this.state.w8 & ~this.state.w110;
        // w78 was just set to w32 & ~w24, so w32 & ~w78 is per bit w32 & w24, the bits w114 took a
        // few steps earlier before it was rebuilt as w16 & w114.
        this.state.w56 = this.state.w32 & ~this.state.w78;
        this.state.w77 = this.state.w56 & ~this.state.w0;
        this.state.w163 = this.state.w16 & ~this.state.w56;
        this.state.w163 = this.state.w24 ^ this.state.w163;
        this.state.w56 |= this.state.w0;
        this.state.w56 = this.state.w24 ^ this.state.w56;
        this.state.w56 = this.state.w8 & ~this.state.w56;
        this.state.w1 = this.state.w16 & this.state.w78;
        this.state.w103 = this.state.w78 ^ this.state.w103;
        this.state.w103 |= this.state.w0;
        this.state.w103 = this.state.w163 ^ this.state.w103;
        this.state.w163 = this.state.w16 & this.state.w78;
        this.state.w114 = this.state.w78 ^ this.state.w114;
        this.state.w160 = this.state.w24 & ~this.state.w32;
        this.state.w164 = this.state.w16 & this.state.w160;
        this.state.w164 = this.state.w78 ^ this.state.w164;
        this.state.w78 = this.state.w164 | this.state.w0;
        this.state.w78 = this.state.w69 ^ this.state.w78;
        this.state.w164 |= this.state.w0;
        this.state.w164 = this.state.w114 ^ this.state.w164;
        this.state.w110 = this.state.w164 ^ this.state.w110;
        this.state.w110 &= ~this.state.w62;
        this.state.w163 = this.state.w160 ^ this.state.w163;
        this.state.w76 = this.state.w160 ^ this.state.w76;
        this.state.w164 = this.state.w0 | this.state.w76;
        this.state.w164 = this.state.w86 ^ this.state.w164;
        this.state.w56 = this.state.w164 ^ this.state.w56;
        this.state.w77 = this.state.w76 ^ this.state.w77;
        this.state.w77 = this.state.w8 & ~this.state.w77;
        this.state.w77 = this.state.w103 ^ this.state.w77;
        this.state.w76 = this.state.w8 & this.state.w76;
        this.state.w76 = this.state.w73 ^ this.state.w76;
        this.state.w76 |= this.state.w62;
        this.state.w76 = this.state.w77 ^ this.state.w76;
        this.state.w41 ^= this.state.w76;
        this.state.w160 |= this.state.w32;
        this.state.w76 = this.state.w160 & ~this.state.w0;
        this.state.w76 = this.state.w163 ^ this.state.w76;
        this.state.w76 = this.state.w8 & ~this.state.w76;
        this.state.w76 = this.state.w78 ^ this.state.w76;
        this.state.w76 = this.state.w62 & ~this.state.w76;
        this.state.w76 = this.state.w56 ^ this.state.w76;
        // w31 is written only here and drives the next block, which forms masks from w31, w55, w39
        // and w61; every one of those reads sees this update.
        this.state.w31 ^= this.state.w76;
        this.state.w76 = this.state.w55 & this.state.w31;
        this.state.w78 = this.state.w31 ^ this.state.w39;
        this.state.w76 = this.state.w78 ^ this.state.w76;
        this.state.w163 = this.state.w55 & ~this.state.w78;
        this.state.w163 = this.state.w31 ^ this.state.w163;
        // w77 and w73 both take w55 & ~w31, and w92, w156 and w83 take it again below; each copy
        // is then combined with a different term.
        this.state.w77 = this.state.w55 & ~this.state.w31;
        this.state.w73 = this.state.w55 & ~this.state.w31;
        // w164 = w31 & ~(w31 & ~w61) is per bit w31 & w61, the value the next line puts in w114.
        // With w31 = 1010 and w61 = 0110, w103 is 1000 and both results are 0010.
        this.state.w103 = this.state.w31 & ~this.state.w61;
        this.state.w164 = this.state.w31 & ~this.state.w103;
        this.state.w114 = this.state.w61 & this.state.w31;
        this.state.w69 = this.state.w31 & ~this.state.w39;
        this.state.w150 = this.state.w55 & this.state.w69;
        this.state.w112 = this.state.w55 & this.state.w69;
        // w69 | w39 with w69 = w31 & ~w39 is per bit w31 | w39, the bits w83 gets directly further
        // down. w93 reads this w107 before w107 is narrowed by w55.
        this.state.w107 = this.state.w69 | this.state.w39;
        this.state.w93 = this.state.w55 & this.state.w107;
        this.state.w93 = this.state.w69 ^ this.state.w93;
        this.state.w107 = this.state.w55 & this.state.w107;
        this.state.w92 = this.state.w39 & this.state.w31;
        this.state.w150 = this.state.w92 ^ this.state.w150;
        this.state.w59 = this.state.w55 & this.state.w92;
        this.state.w73 = this.state.w92 ^ this.state.w73;
        this.state.w92 = this.state.w55 & ~this.state.w31;
        this.state.w92 = this.state.w78 ^ this.state.w92;
        this.state.w72 = this.state.w61 & ~this.state.w31;
        this.state.w28 = this.state.w31 | this.state.w72;
        this.state.w146 = this.state.w39 & ~this.state.w31;
        this.state.w82 = this.state.w55 & this.state.w146;
        this.state.w82 = this.state.w78 ^ this.state.w82;
        this.state.w117 = this.state.w55 & this.state.w146;
        // w146 is w39 & ~w31 here, so w39 & ~w146 is per bit w39 & w31, the value w92 took a few
        // steps up.
        this.state.w90 = this.state.w39 & ~this.state.w146;
        this.state.w68 = this.state.w90 ^ this.state.w68;
        this.state.w148 = this.state.w55 & ~this.state.w90;
        this.state.w148 = this.state.w39 ^ this.state.w148;
        this.state.w59 = this.state.w90 ^ this.state.w59;
        // w82 and w117 read w55 & w146 above while w146 still held w39 & ~w31; w146 is overwritten
        // with the same product only after both.
        this.state.w146 = this.state.w55 & this.state.w146;
        this.state.w146 = this.state.w39 ^ this.state.w146;
        this.state.w109 = this.state.w61 ^ this.state.w31;
        this.state.w156 = this.state.w55 & ~this.state.w31;
        this.state.w156 = this.state.w31 ^ this.state.w156;
        this.state.w83 = this.state.w31 | this.state.w39;
        this.state.w77 = this.state.w83 ^ this.state.w77;
        this.state.w165 = this.state.w55 & ~this.state.w83;
        this.state.w165 = this.state.w78 ^ this.state.w165;
        this.state.w117 = this.state.w83 ^ this.state.w117;
        this.state.w112 = this.state.w83 ^ this.state.w112;
        this.state.w83 = this.state.w55 & ~this.state.w31;
        this.state.w83 = this.state.w39 ^ this.state.w83;
        this.state.w78 = this.state.w16 & this.state.w160;
        this.state.w78 = this.state.w0 & this.state.w78;
        this.state.w78 = this.state.w86 ^ this.state.w78;
        this.state.w138 ^= this.state.w78;
        this.state.w110 = this.state.w138 ^ this.state.w110;
        this.state.w84 = this.state.w110 ^ this.state.w84;
        this.state.w160 = this.state.w16 & this.state.w160;
        this.state.w160 = this.state.w145 ^ this.state.w160;
        this.state.w160 |= this.state.w0;
        this.state.w160 = this.state.w1 ^ this.state.w160;
        this.state.w154 ^= this.state.w160;
        this.state.w154 |= this.state.w62;
        this.state.w154 = this.state.w56 ^ this.state.w154;
        this.state.w154 ^= this.state.w27;
        this.state.w85 &= ~this.state.w35;
        this.state.w85 = this.state.w136 ^ this.state.w85;
        this.state.w85 = this.state.w43 & ~this.state.w85;
        this.state.w85 = this.state.w75 ^ this.state.w85;
        this.state.w20 ^= this.state.w85;
        // w20 and w4 now drive a block built around w36, w12 and w122. w85 is reused as scratch
        // and first holds w20 & w4, so w75 = w4 & ~w85 is per bit w4 & ~w20.
        this.state.w85 = this.state.w20 & this.state.w4;
        this.state.w75 = this.state.w4 & ~this.state.w85;
        // (w36 & w85) ^ w85 is per bit w85 & ~w36, and the matching form for w136 below, (w36 &
        // ~w85) ^ w85, is w36 | w85. With w36 = 1100 and w85 = 1010, the first gives 0010 and the
        // second 1110.
        this.state.w43 = this.state.w36 & this.state.w85;
        this.state.w43 ^= this.state.w85;
        this.state.w136 = this.state.w36 & ~this.state.w85;
        this.state.w136 ^= this.state.w85;
        this.state.w136 &= this.state.w12;
        this.state.w56 = this.state.w36 & ~this.state.w85;
        this.state.w56 = this.state.w75 ^ this.state.w56;
        this.state.w56 = this.state.w12 & ~this.state.w56;
        // w75, w160 and w85 are derived from w85 on consecutive lines; w85 is overwritten last, so
        // the two lines before it still read w20 & w4.
        this.state.w75 = this.state.w36 & ~this.state.w85;
        this.state.w160 = this.state.w36 & this.state.w85;
        this.state.w85 = this.state.w36 & ~this.state.w85;
        this.state.w1 = this.state.w20 ^ this.state.w4;
        this.state.w145 = this.state.w12 & ~this.state.w1;
        this.state.w145 = this.state.w43 ^ this.state.w145;
        this.state.w145 |= this.state.w122;
        this.state.w160 ^= this.state.w1;
        this.state.w136 = this.state.w160 ^ this.state.w136;
        this.state.w160 = this.state.w12 & ~this.state.w1;
        // w36 & w1 is formed twice, once XORed with w4 and once with w20, because the first result
        // is consumed into w56 before w43 is rebuilt.
        this.state.w43 = this.state.w36 & this.state.w1;
        this.state.w43 ^= this.state.w4;
        this.state.w56 = this.state.w43 ^ this.state.w56;
        this.state.w43 = this.state.w36 & this.state.w1;
        this.state.w43 ^= this.state.w20;
        this.state.w110 = this.state.w12 & ~this.state.w43;
        this.state.w110 ^= this.state.w20;
        this.state.w110 &= ~this.state.w122;
        this.state.w138 = this.state.w12 & ~this.state.w43;
        this.state.w138 ^= this.state.w75;
        this.state.w138 |= this.state.w122;
        this.state.w138 = this.state.w136 ^ this.state.w138;
        this.state.w136 = this.state.w20 | this.state.w4;
        this.state.w75 = this.state.w36 & this.state.w136;
        this.state.w75 ^= this.state.w4;
        this.state.w75 |= this.state.w12;
        this.state.w75 = this.state.w43 ^ this.state.w75;
        this.state.w145 = this.state.w75 ^ this.state.w145;
        // w75 takes w124 & w145 before w145 is widened in place by w124. Swapped, w75 would be
        // w124 & (w145 | w124), which is just w124.
        this.state.w75 = this.state.w124 & this.state.w145;
        this.state.w145 |= this.state.w124;
        this.state.w43 = this.state.w36 & ~this.state.w136;
        this.state.w43 = this.state.w1 ^ this.state.w43;
        this.state.w160 = this.state.w43 ^ this.state.w160;
        this.state.w160 &= ~this.state.w122;
        this.state.w160 = this.state.w56 ^ this.state.w160;
        this.state.w56 = this.state.w160 & ~this.state.w124;
        this.state.w56 = this.state.w138 ^ this.state.w56;
        // w63 is written only here and gates a long run of words from the w31, w55, w39 block,
        // with w89 as the second gate applied through | or &= ~.
        this.state.w63 ^= this.state.w56;
        this.state.w56 = this.state.w63 & ~this.state.w92;
        this.state.w56 = this.state.w163 ^ this.state.w56;
        this.state.w56 = this.state.w89 | this.state.w56;
        this.state.w90 = this.state.w63 & ~this.state.w90;
        this.state.w90 = this.state.w107 ^ this.state.w90;
        this.state.w93 |= this.state.w63;
        this.state.w93 = this.state.w148 ^ this.state.w93;
        this.state.w107 = this.state.w63 & this.state.w112;
        this.state.w107 = this.state.w68 ^ this.state.w107;
        this.state.w83 = this.state.w63 & this.state.w83;
        this.state.w83 = this.state.w165 ^ this.state.w83;
        this.state.w83 = this.state.w89 | this.state.w83;
        this.state.w163 = this.state.w39 & ~this.state.w63;
        this.state.w163 = this.state.w150 ^ this.state.w163;
        this.state.w43 = this.state.w63 & ~this.state.w112;
        this.state.w43 = this.state.w92 ^ this.state.w43;
        this.state.w43 &= ~this.state.w89;
        this.state.w43 = this.state.w107 ^ this.state.w43;
        this.state.w107 = this.state.w63 & this.state.w150;
        this.state.w107 = this.state.w150 ^ this.state.w107;
        this.state.w107 = this.state.w89 | this.state.w107;
        this.state.w107 = this.state.w90 ^ this.state.w107;
        this.state.w117 = this.state.w63 & ~this.state.w117;
        this.state.w117 = this.state.w31 ^ this.state.w117;
        this.state.w117 &= ~this.state.w89;
        this.state.w117 = this.state.w93 ^ this.state.w117;
        this.state.w73 = this.state.w63 & this.state.w73;
        this.state.w73 = this.state.w148 ^ this.state.w73;
        this.state.w73 &= ~this.state.w89;
        // w148 reads w77 before w77 is replaced by w63 & ~w77 a few steps down.
        this.state.w148 = this.state.w77 | this.state.w63;
        this.state.w148 = this.state.w112 ^ this.state.w148;
        this.state.w148 &= ~this.state.w89;
        this.state.w148 = this.state.w163 ^ this.state.w148;
        this.state.w77 = this.state.w63 & ~this.state.w77;
        this.state.w77 = this.state.w156 ^ this.state.w77;
        this.state.w73 = this.state.w77 ^ this.state.w73;
        this.state.w76 = this.state.w63 & ~this.state.w76;
        this.state.w76 = this.state.w69 ^ this.state.w76;
        this.state.w56 = this.state.w76 ^ this.state.w56;
        this.state.w156 = this.state.w63 & this.state.w156;
        this.state.w156 = this.state.w165 ^ this.state.w156;
        this.state.w83 = this.state.w156 ^ this.state.w83;
        this.state.w146 &= ~this.state.w63;
        this.state.w146 = this.state.w68 ^ this.state.w146;
        this.state.w146 |= this.state.w89;
        this.state.w59 = this.state.w63 & ~this.state.w59;
        this.state.w59 = this.state.w82 ^ this.state.w59;
        this.state.w146 = this.state.w59 ^ this.state.w146;
        this.state.w160 = this.state.w124 & ~this.state.w160;
        this.state.w160 = this.state.w138 ^ this.state.w160;
        this.state.w53 ^= this.state.w160;
        this.state.w85 ^= this.state.w136;
        this.state.w91 ^= this.state.w85;
        this.state.w110 = this.state.w91 ^ this.state.w110;
        this.state.w145 = this.state.w110 ^ this.state.w145;
        this.state.w49 ^= this.state.w145;
        this.state.w75 = this.state.w110 ^ this.state.w75;
        this.state.w75 ^= this.state.w35;
        // (w19 & w75) ^ w75 is per bit w75 & ~w19. w145 keeps w19 & w75 and w91 keeps w19 & ~w75,
        // so the three split the lanes of w75 and w19.
        this.state.w110 = this.state.w19 & this.state.w75;
        this.state.w110 = this.state.w75 ^ this.state.w110;
        this.state.w145 = this.state.w19 & this.state.w75;
        this.state.w91 = this.state.w19 & ~this.state.w75;
        // (w27 | w35) ^ w35 is per bit w27 & ~w35. With w27 = 1100 and w35 = 1010, the OR is 1110
        // and the result is 0100.
        this.state.w27 |= this.state.w35;
        this.state.w27 = this.state.w35 ^ this.state.w27;
        this.state.w130 ^= this.state.w27;
        this.state.w130 &= ~this.state.w3;
        this.state.w130 = this.state.w159 ^ this.state.w130;
        this.state.w130 &= ~this.state.w11;
        this.state.w130 = this.state.w133 ^ this.state.w130;
        // w42 is written only here and gates this block and later ones; w123, w25, w87, w18, w140,
        // w158 and w120 are each combined with it, either in place or through an and-not.
        this.state.w42 ^= this.state.w130;
        this.state.w17 &= ~this.state.w42;
        this.state.w17 = this.state.w124 & ~this.state.w17;
        this.state.w130 = this.state.w42 & this.state.w123;
        this.state.w130 = this.state.w79 ^ this.state.w130;
        this.state.w17 = this.state.w130 ^ this.state.w17;
        this.state.w137 &= this.state.w42;
        this.state.w137 = this.state.w111 ^ this.state.w137;
        this.state.w137 &= this.state.w124;
        this.state.w130 = this.state.w42 & ~this.state.w25;
        this.state.w130 = this.state.w64 ^ this.state.w130;
        this.state.w130 = this.state.w124 & ~this.state.w130;
        this.state.w64 = this.state.w42 & ~this.state.w50;
        this.state.w64 = this.state.w128 ^ this.state.w64;
        this.state.w95 = this.state.w42 & ~this.state.w95;
        this.state.w95 = this.state.w142 ^ this.state.w95;
        this.state.w141 = this.state.w42 & ~this.state.w141;
        this.state.w141 = this.state.w147 ^ this.state.w141;
        this.state.w141 = this.state.w124 & ~this.state.w141;
        this.state.w123 |= this.state.w42;
        this.state.w123 = this.state.w50 ^ this.state.w123;
        this.state.w130 = this.state.w123 ^ this.state.w130;
        this.state.w130 &= ~this.state.w34;
        this.state.w130 = this.state.w17 ^ this.state.w130;
        // w57 is folded with w130 once. w79 = w57 | w75 below, so w133 = w79 & ~w75 is per bit w57
        // & ~w75, the bits w17 took just before being narrowed by w19.
        this.state.w57 ^= this.state.w130;
        this.state.w130 = this.state.w19 & this.state.w57;
        this.state.w17 = this.state.w57 & ~this.state.w75;
        this.state.w123 = this.state.w17 ^ this.state.w19;
        this.state.w17 = this.state.w19 & this.state.w17;
        this.state.w147 = this.state.w75 & ~this.state.w57;
        this.state.w91 ^= this.state.w147;
        this.state.w142 = this.state.w19 & this.state.w147;
        this.state.w142 = this.state.w147 ^ this.state.w142;
        this.state.w145 ^= this.state.w57;
        this.state.w79 = this.state.w57 | this.state.w75;
        this.state.w133 = this.state.w79 & ~this.state.w75;
        this.state.w159 = this.state.w19 & ~this.state.w133;
        // (w19 & ~w79) ^ w79 is per bit w19 | w79. w35's incoming value was already folded into
        // w75 and w27 above, so this reassignment does not affect them.
        this.state.w35 = this.state.w19 & ~this.state.w79;
        this.state.w35 ^= this.state.w79;
        this.state.w85 = this.state.w57 & this.state.w75;
        this.state.w136 = this.state.w19 & ~this.state.w85;
        this.state.w160 = this.state.w19 & this.state.w85;
        this.state.w160 ^= this.state.w85;
        this.state.w138 = this.state.w75 & ~this.state.w85;
        this.state.w136 = this.state.w138 ^ this.state.w136;
        // w59, w82 and w138 all start from w19 & ~w138, with w138 = w75 & ~w85; w138 is
        // overwritten last and then masked against w154.
        this.state.w59 = this.state.w19 & ~this.state.w138;
        this.state.w59 = this.state.w147 ^ this.state.w59;
        this.state.w82 = this.state.w19 & ~this.state.w138;
        this.state.w82 ^= this.state.w79;
        this.state.w138 = this.state.w19 & ~this.state.w138;
        this.state.w138 = this.state.w154 & ~this.state.w138;
        this.state.w68 = this.state.w19 & this.state.w85;
        this.state.w68 ^= this.state.w79;
        this.state.w156 = this.state.w57 ^ this.state.w75;
        this.state.w165 = this.state.w19 & this.state.w57;
        this.state.w165 = this.state.w147 ^ this.state.w165;
        this.state.w25 |= this.state.w42;
        this.state.w25 = this.state.w143 ^ this.state.w25;
        this.state.w141 = this.state.w25 ^ this.state.w141;
        this.state.w70 &= ~this.state.w42;
        this.state.w70 = this.state.w124 & ~this.state.w70;
        this.state.w70 = this.state.w95 ^ this.state.w70;
        this.state.w87 |= this.state.w42;
        this.state.w87 = this.state.w128 ^ this.state.w87;
        this.state.w137 = this.state.w87 ^ this.state.w137;
        this.state.w137 &= ~this.state.w34;
        this.state.w137 = this.state.w141 ^ this.state.w137;
        // w7 is written only here and gates the next block. Each word from the w37, w29, w61 block
        // is either ORed with w7 or cleared where w7 is 1, and most are then gated by w53 or w15.
        this.state.w7 ^= this.state.w137;
        this.state.w137 = this.state.w61 & ~this.state.w7;
        this.state.w137 = this.state.w114 ^ this.state.w137;
        this.state.w137 &= ~this.state.w15;
        this.state.w141 = this.state.w28 & ~this.state.w7;
        this.state.w141 |= this.state.w15;
        this.state.w58 |= this.state.w7;
        this.state.w58 = this.state.w74 ^ this.state.w58;
        this.state.w58 &= this.state.w53;
        this.state.w100 &= ~this.state.w7;
        this.state.w100 = this.state.w81 ^ this.state.w100;
        // (w7 & ~w28) ^ w28 is per bit w7 | w28; with w7 = 0110 and w28 = 0011, that is 0100 ^
        // 0011 = 0111.
        this.state.w81 = this.state.w7 & ~this.state.w28;
        this.state.w81 ^= this.state.w28;
        this.state.w81 |= this.state.w15;
        this.state.w127 &= ~this.state.w7;
        this.state.w127 = this.state.w37 ^ this.state.w127;
        this.state.w127 &= this.state.w53;
        this.state.w116 |= this.state.w7;
        this.state.w116 = this.state.w37 ^ this.state.w116;
        this.state.w116 = this.state.w53 & ~this.state.w116;
        this.state.w116 ^= this.state.w100;
        this.state.w116 &= this.state.w45;
        // w118 still holds w113 ^ w61 from the earlier block when w100 and w74 read it; it is ORed
        // with w7 only further down.
        this.state.w100 = this.state.w118 & ~this.state.w7;
        this.state.w100 &= this.state.w53;
        this.state.w144 |= this.state.w7;
        this.state.w144 = this.state.w139 ^ this.state.w144;
        this.state.w139 = this.state.w7 & ~this.state.w31;
        this.state.w139 |= this.state.w15;
        this.state.w102 &= this.state.w7;
        this.state.w102 = this.state.w37 ^ this.state.w102;
        this.state.w102 = this.state.w53 & ~this.state.w102;
        this.state.w74 = this.state.w118 & ~this.state.w7;
        this.state.w74 = this.state.w66 ^ this.state.w74;
        this.state.w74 = this.state.w53 & ~this.state.w74;
        this.state.w74 = this.state.w144 ^ this.state.w74;
        this.state.w151 &= this.state.w7;
        this.state.w151 &= this.state.w53;
        this.state.w144 = this.state.w103 & ~this.state.w7;
        this.state.w144 &= ~this.state.w15;
        this.state.w94 &= ~this.state.w7;
        this.state.w100 = this.state.w94 ^ this.state.w100;
        this.state.w100 = this.state.w45 & ~this.state.w100;
        this.state.w100 = this.state.w74 ^ this.state.w100;
        // w2, w16 and w4 each get an XOR of a word just built here, keeping their incoming bits.
        // They were read as inputs earlier in this call, so those earlier reads saw the values
        // from before this update.
        this.state.w2 = this.state.w100 ^ this.state.w2;
        this.state.w71 |= this.state.w7;
        this.state.w71 = this.state.w155 ^ this.state.w71;
        this.state.w58 = this.state.w71 ^ this.state.w58;
        this.state.w116 = this.state.w58 ^ this.state.w116;
        this.state.w16 = this.state.w116 ^ this.state.w16;
        this.state.w126 = this.state.w7 & ~this.state.w126;
        this.state.w126 = this.state.w37 ^ this.state.w126;
        this.state.w151 = this.state.w126 ^ this.state.w151;
        this.state.w151 &= this.state.w45;
        this.state.w118 |= this.state.w7;
        this.state.w118 = this.state.w113 ^ this.state.w118;
        this.state.w118 = this.state.w53 & ~this.state.w118;
        this.state.w118 = this.state.w132 ^ this.state.w118;
        this.state.w118 = this.state.w45 & ~this.state.w118;
        this.state.w119 &= this.state.w7;
        this.state.w119 = this.state.w104 ^ this.state.w119;
        this.state.w102 = this.state.w119 ^ this.state.w102;
        this.state.w151 = this.state.w102 ^ this.state.w151;
        this.state.w22 ^= this.state.w151;
        this.state.w104 ^= this.state.w7;
        this.state.w127 = this.state.w104 ^ this.state.w127;
        this.state.w118 = this.state.w127 ^ this.state.w118;
        this.state.w4 = this.state.w118 ^ this.state.w4;
        this.state.w18 &= this.state.w42;
        this.state.w18 = this.state.w50 ^ this.state.w18;
        this.state.w18 &= this.state.w124;
        this.state.w18 = this.state.w64 ^ this.state.w18;
        this.state.w140 = this.state.w42 & ~this.state.w140;
        this.state.w140 = this.state.w131 ^ this.state.w140;
        this.state.w140 &= this.state.w124;
        this.state.w158 = this.state.w42 & ~this.state.w158;
        this.state.w158 = this.state.w143 ^ this.state.w158;
        this.state.w140 = this.state.w158 ^ this.state.w140;
        this.state.w140 |= this.state.w34;
        this.state.w140 = this.state.w18 ^ this.state.w140;
        this.state.w47 ^= this.state.w140;
        // w56 is gated by the freshly updated w47, then XORed with w43 and w60. The value finished
        // here is what w132 and w108 are later split against.
        this.state.w56 &= this.state.w47;
        this.state.w56 = this.state.w43 ^ this.state.w56;
        this.state.w56 = this.state.w56 ^ this.state.w60;
        this.state.w83 = this.state.w47 & ~this.state.w83;
        this.state.w83 = this.state.w107 ^ this.state.w83;
        this.state.w8 = this.state.w83 ^ this.state.w8;
        this.state.w73 &= this.state.w47;
        this.state.w73 = this.state.w117 ^ this.state.w73;
        // w124 is updated after all its earlier uses as a gate for w145, w160 and the w42 block,
        // so those results saw its incoming value.
        this.state.w124 = this.state.w73 ^ this.state.w124;
        this.state.w148 = this.state.w47 & ~this.state.w148;
        this.state.w148 = this.state.w146 ^ this.state.w148;
        this.state.w10 = this.state.w148 ^ this.state.w10;
        this.state.w120 &= this.state.w42;
        this.state.w120 = this.state.w111 ^ this.state.w120;
        this.state.w120 |= this.state.w34;
        this.state.w120 = this.state.w70 ^ this.state.w120;
        this.state.w21 = this.state.w120 ^ this.state.w21;
        // w84 & ~w21 goes into w120, and w21 ^ (w84 & w21) is per bit w21 & ~w84, then ORed with
        // w29. With w84 = 1100 and w21 = 1010, w120 is 0100 and w70 starts as 0010.
        this.state.w120 = this.state.w84 & ~this.state.w21;
        this.state.w70 = this.state.w84 & this.state.w21;
        this.state.w70 = this.state.w21 ^ this.state.w70;
        this.state.w70 |= this.state.w29;
        this.state.w13 ^= this.state.w27;
        // (w13 & ~w3) ^ w13 is per bit w13 & w3; with w13 = 1100 and w3 = 1010, that is 0100 ^
        // 1100 = 1000.
        this.state.w27 = this.state.w13 & ~this.state.w3;
        this.state.w27 ^= this.state.w13;
        this.state.w27 |= this.state.w11;
        this.state.w27 = this.state.w108 ^ this.state.w27;
        // w44 and w122 drive a block gated mostly by w6, w60 and w52, with w36 applied last. w11
        // becomes w122 ^ w44 here, after its earlier uses as a mask.
        this.state.w44 ^= this.state.w27;
        this.state.w27 = this.state.w44 & ~this.state.w6;
        this.state.w108 = this.state.w122 | this.state.w44;
        this.state.w11 = this.state.w122 ^ this.state.w44;
        // (w6 | w11) ^ w11 is per bit w6 & ~w11; w111 keeps the plain OR a few steps down.
        this.state.w13 = this.state.w6 | this.state.w11;
        this.state.w13 ^= this.state.w11;
        this.state.w13 &= ~this.state.w60;
        this.state.w13 = this.state.w52 & ~this.state.w13;
        this.state.w111 = this.state.w6 | this.state.w11;
        this.state.w148 = this.state.w44 & ~this.state.w122;
        this.state.w146 = this.state.w148 & ~this.state.w6;
        this.state.w146 = this.state.w108 ^ this.state.w146;
        this.state.w146 = this.state.w60 & ~this.state.w146;
        this.state.w146 = this.state.w27 ^ this.state.w146;
        this.state.w146 = this.state.w52 & ~this.state.w146;
        // (w148 & ~w6) ^ w148 is per bit w148 & w6, with w148 = w44 & ~w122 at this point; the
        // matching pair further down does the same for w73 = w122 & ~w44.
        this.state.w27 = this.state.w148 & ~this.state.w6;
        this.state.w27 = this.state.w148 ^ this.state.w27;
        this.state.w27 &= this.state.w60;
        this.state.w73 = this.state.w122 & ~this.state.w44;
        this.state.w117 = this.state.w73 ^ this.state.w6;
        // w6 | w73 is formed afresh each time it is needed, because w83, w27 and w148, which take
        // it, are reused in between.
        this.state.w83 = this.state.w6 | this.state.w73;
        this.state.w83 = this.state.w122 ^ this.state.w83;
        this.state.w157 ^= this.state.w83;
        this.state.w157 = this.state.w52 & ~this.state.w157;
        this.state.w83 = this.state.w6 | this.state.w73;
        this.state.w83 = this.state.w148 ^ this.state.w83;
        this.state.w148 = this.state.w44 | this.state.w73;
        this.state.w107 = this.state.w148 & ~this.state.w6;
        this.state.w107 = this.state.w44 ^ this.state.w107;
        this.state.w107 = this.state.w60 & ~this.state.w107;
        this.state.w107 = this.state.w117 ^ this.state.w107;
        this.state.w146 = this.state.w107 ^ this.state.w146;
        this.state.w111 = this.state.w148 ^ this.state.w111;
        this.state.w148 = this.state.w60 | this.state.w111;
        this.state.w148 = this.state.w117 ^ this.state.w148;
        this.state.w13 = this.state.w148 ^ this.state.w13;
        this.state.w148 = this.state.w73 & ~this.state.w6;
        this.state.w148 = this.state.w73 ^ this.state.w148;
        this.state.w98 ^= this.state.w148;
        this.state.w98 &= this.state.w52;
        this.state.w98 = this.state.w27 ^ this.state.w98;
        this.state.w98 |= this.state.w36;
        this.state.w27 = this.state.w6 | this.state.w73;
        this.state.w27 |= this.state.w60;
        this.state.w27 = this.state.w6 ^ this.state.w27;
        this.state.w27 &= this.state.w52;
        this.state.w148 = this.state.w6 | this.state.w73;
        this.state.w148 = this.state.w108 ^ this.state.w148;
        this.state.w161 ^= this.state.w148;
        this.state.w157 = this.state.w161 ^ this.state.w157;
        this.state.w157 &= ~this.state.w36;
        this.state.w157 = this.state.w13 ^ this.state.w157;
        // w5 is written only here. With w84, w21, w51, w121, w154 and w75 it drives the longest
        // block below; w157 serves as scratch and first holds w5 ^ w21.
        this.state.w5 ^= this.state.w157;
        this.state.w157 = this.state.w5 ^ this.state.w21;
        this.state.w13 = this.state.w84 & ~this.state.w157;
        this.state.w13 |= this.state.w29;
        this.state.w161 = this.state.w84 & this.state.w157;
        this.state.w108 = this.state.w84 & ~this.state.w157;
        this.state.w117 = this.state.w84 & ~this.state.w5;
        this.state.w107 = this.state.w5 ^ this.state.w121;
        this.state.w107 |= this.state.w154;
        this.state.w43 = this.state.w51 ^ this.state.w5;
        this.state.w140 = this.state.w43 & ~this.state.w154;
        this.state.w18 = this.state.w43 ^ this.state.w121;
        this.state.w158 = this.state.w5 & ~this.state.w21;
        this.state.w158 = this.state.w84 & this.state.w158;
        this.state.w143 = this.state.w51 & this.state.w5;
        this.state.w131 = this.state.w121 & this.state.w143;
        this.state.w131 = this.state.w143 ^ this.state.w131;
        this.state.w131 |= this.state.w154;
        this.state.w64 = this.state.w5 & ~this.state.w143;
        this.state.w118 = this.state.w121 & ~this.state.w64;
        this.state.w118 = this.state.w43 ^ this.state.w118;
        this.state.w127 = this.state.w64 ^ this.state.w121;
        this.state.w104 = this.state.w154 & ~this.state.w127;
        this.state.w127 ^= this.state.w154;
        this.state.w151 = this.state.w143 ^ this.state.w121;
        this.state.w102 = this.state.w121 & this.state.w143;
        this.state.w102 &= ~this.state.w154;
        this.state.w119 = this.state.w121 & ~this.state.w143;
        this.state.w132 = this.state.w121 & ~this.state.w5;
        this.state.w132 = this.state.w43 ^ this.state.w132;
        this.state.w132 &= this.state.w154;
        this.state.w43 = this.state.w5 & this.state.w21;
        this.state.w113 = this.state.w84 & ~this.state.w43;
        this.state.w113 = this.state.w43 ^ this.state.w113;
        this.state.w117 ^= this.state.w43;
        this.state.w117 &= ~this.state.w29;
        this.state.w108 ^= this.state.w43;
        this.state.w108 |= this.state.w29;
        this.state.w161 ^= this.state.w43;
        this.state.w126 = this.state.w29 & ~this.state.w161;
        this.state.w126 = this.state.w113 ^ this.state.w126;
        this.state.w126 &= ~this.state.w37;
        // w161 and w43 are narrowed by w29 only after every step above that needed them unmasked
        // has read them.
        this.state.w161 &= this.state.w29;
        this.state.w43 &= ~this.state.w29;
        this.state.w116 = this.state.w84 & this.state.w5;
        this.state.w116 = this.state.w157 ^ this.state.w116;
        this.state.w117 = this.state.w116 ^ this.state.w117;
        this.state.w126 = this.state.w117 ^ this.state.w126;
        this.state.w117 = this.state.w5 & ~this.state.w51;
        this.state.w116 = this.state.w117 & this.state.w154;
        this.state.w116 ^= this.state.w18;
        this.state.w18 = this.state.w121 & this.state.w117;
        this.state.w140 = this.state.w117 ^ this.state.w140;
        this.state.w140 &= this.state.w75;
        this.state.w119 = this.state.w117 ^ this.state.w119;
        this.state.w119 &= this.state.w154;
        this.state.w117 = this.state.w121 & this.state.w5;
        this.state.w117 = this.state.w64 ^ this.state.w117;
        this.state.w157 = this.state.w121 & this.state.w5;
        this.state.w157 = this.state.w143 ^ this.state.w157;
        this.state.w132 = this.state.w157 ^ this.state.w132;
        this.state.w132 = this.state.w75 & ~this.state.w132;
        this.state.w157 = this.state.w5 | this.state.w21;
        this.state.w158 = this.state.w157 ^ this.state.w158;
        this.state.w13 = this.state.w158 ^ this.state.w13;
        this.state.w158 = this.state.w157 & ~this.state.w21;
        this.state.w158 = this.state.w84 & ~this.state.w158;
        this.state.w58 = this.state.w29 | this.state.w157;
        this.state.w58 = this.state.w113 ^ this.state.w58;
        this.state.w58 &= ~this.state.w37;
        this.state.w157 = this.state.w84 & this.state.w157;
        this.state.w161 ^= this.state.w157;
        this.state.w161 |= this.state.w37;
        this.state.w43 = this.state.w157 ^ this.state.w43;
        this.state.w43 &= ~this.state.w37;
        this.state.w43 = this.state.w13 ^ this.state.w43;
        // These two steps split w43 by w121. w13 takes lanes where w43 is 1 and w121 is 0; w43
        // then keeps lanes where w121 is 1 and w43 was 0. w13 must read first, because w43 is
        // replaced on the next line.
        this.state.w13 = this.state.w43 & ~this.state.w121;
        this.state.w43 = this.state.w121 & ~this.state.w43;
        // w157 = w51 | w5, so w113 = w157 & ~w5 is per bit w51 & ~w5.
        this.state.w157 = this.state.w51 | this.state.w5;
        this.state.w113 = this.state.w157 & ~this.state.w5;
        this.state.w99 = this.state.w113 ^ this.state.w99;
        this.state.w99 = this.state.w154 & ~this.state.w99;
        this.state.w99 = this.state.w117 ^ this.state.w99;
        this.state.w99 = this.state.w75 & ~this.state.w99;
        this.state.w117 = this.state.w121 & ~this.state.w113;
        this.state.w117 = this.state.w143 ^ this.state.w117;
        this.state.w117 = this.state.w154 & ~this.state.w117;
        this.state.w71 = this.state.w154 & ~this.state.w113;
        this.state.w155 = this.state.w75 & ~this.state.w113;
        this.state.w155 = this.state.w127 ^ this.state.w155;
        this.state.w18 = this.state.w157 ^ this.state.w18;
        this.state.w71 = this.state.w18 ^ this.state.w71;
        this.state.w18 = this.state.w121 & this.state.w157;
        this.state.w18 = this.state.w113 ^ this.state.w18;
        this.state.w117 = this.state.w18 ^ this.state.w117;
        this.state.w99 = this.state.w117 ^ this.state.w99;
        this.state.w117 = this.state.w121 & this.state.w157;
        this.state.w117 = this.state.w5 ^ this.state.w117;
        this.state.w119 = this.state.w117 ^ this.state.w119;
        this.state.w140 = this.state.w119 ^ this.state.w140;
        this.state.w140 = this.state.w33 & ~this.state.w140;
        this.state.w140 = this.state.w155 ^ this.state.w140;
        this.state.w20 = this.state.w140 ^ this.state.w20;
        // w140 = w20 & ~(w4 & w20) is per bit w20 & ~w4, the bits w113 gets a few steps down.
        // Likewise w119 = (w4 | w20) & ~w20 equals w127 = w4 & ~w20.
        this.state.w140 = this.state.w4 & this.state.w20;
        this.state.w140 = this.state.w20 & ~this.state.w140;
        this.state.w155 = this.state.w4 | this.state.w20;
        this.state.w119 = this.state.w155 & ~this.state.w20;
        this.state.w18 = this.state.w4 ^ this.state.w20;
        this.state.w113 = this.state.w20 & ~this.state.w4;
        this.state.w127 = this.state.w4 & ~this.state.w20;
        this.state.w107 = this.state.w117 ^ this.state.w107;
        this.state.w132 = this.state.w107 ^ this.state.w132;
        this.state.w132 = this.state.w33 & ~this.state.w132;
        this.state.w132 = this.state.w99 ^ this.state.w132;
        this.state.w132 ^= this.state.w6;
        // w99 and w107 split w132 by the w56 finished above: the lanes of w132 where w56 is 0, and
        // the lanes where it is 1.
        this.state.w99 = this.state.w132 & ~this.state.w56;
        this.state.w107 = this.state.w132 & this.state.w56;
        this.state.w157 = this.state.w121 & this.state.w157;
        this.state.w157 = this.state.w51 ^ this.state.w157;
        this.state.w102 = this.state.w157 ^ this.state.w102;
        this.state.w102 = this.state.w75 & ~this.state.w102;
        this.state.w102 = this.state.w116 ^ this.state.w102;
        this.state.w116 = this.state.w51 & ~this.state.w5;
        this.state.w116 = this.state.w121 & this.state.w116;
        this.state.w116 ^= this.state.w5;
        this.state.w116 &= this.state.w154;
        this.state.w116 = this.state.w118 ^ this.state.w116;
        this.state.w116 &= this.state.w75;
        this.state.w116 = this.state.w71 ^ this.state.w116;
        this.state.w71 = this.state.w21 & ~this.state.w5;
        this.state.w120 = this.state.w71 ^ this.state.w120;
        this.state.w108 ^= this.state.w120;
        this.state.w58 ^= this.state.w108;
        this.state.w108 = this.state.w58 | this.state.w121;
        this.state.w108 = this.state.w126 ^ this.state.w108;
        this.state.w108 ^= this.state.w52;
        this.state.w120 = this.state.w56 & ~this.state.w108;
        this.state.w58 = this.state.w121 & this.state.w58;
        this.state.w58 = this.state.w126 ^ this.state.w58;
        this.state.w62 ^= this.state.w58;
        this.state.w158 ^= this.state.w71;
        this.state.w70 ^= this.state.w158;
        this.state.w161 ^= this.state.w70;
        this.state.w43 ^= this.state.w161;
        // w34 is updated after its earlier uses as a gate in the w42 block, so those saw its
        // incoming value. w70, w158 and w71 take the new value, with w158 and w71 both equal to
        // w10 & ~w34.
        this.state.w34 ^= this.state.w43;
        this.state.w43 = this.state.w10 & ~this.state.w34;
        this.state.w43 &= this.state.w2;
        this.state.w70 = this.state.w10 & this.state.w34;
        this.state.w158 = this.state.w10 & ~this.state.w34;
        this.state.w71 = this.state.w10 & ~this.state.w34;
        this.state.w13 ^= this.state.w161;
        // w149 and w135 were read as inputs in the w24 block. Both are updated here, and w13 then
        // holds their OR.
        this.state.w149 ^= this.state.w13;
        this.state.w13 = this.state.w121 & ~this.state.w5;
        this.state.w13 = this.state.w143 ^ this.state.w13;
        this.state.w13 = this.state.w154 & ~this.state.w13;
        this.state.w13 = this.state.w151 ^ this.state.w13;
        this.state.w13 = this.state.w75 & ~this.state.w13;
        this.state.w13 = this.state.w131 ^ this.state.w13;
        this.state.w13 &= this.state.w33;
        this.state.w13 = this.state.w102 ^ this.state.w13;
        this.state.w135 ^= this.state.w13;
        this.state.w13 = this.state.w149 | this.state.w135;
        this.state.w102 = this.state.w121 & ~this.state.w5;
        this.state.w102 = this.state.w64 ^ this.state.w102;
        this.state.w104 = this.state.w102 ^ this.state.w104;
        this.state.w104 = this.state.w75 & ~this.state.w104;
        this.state.w104 = this.state.w157 ^ this.state.w104;
        this.state.w104 = this.state.w33 & ~this.state.w104;
        this.state.w104 = this.state.w116 ^ this.state.w104;
        // w46 was last changed near the start of transform. This second XOR comes after all of its
        // reads in between, so those reads saw the earlier value.
        this.state.w46 ^= this.state.w104;
        this.state.w148 = this.state.w52 & this.state.w148;
        this.state.w73 = this.state.w6 | this.state.w73;
        this.state.w73 = this.state.w11 ^ this.state.w73;
        this.state.w11 = this.state.w60 & this.state.w73;
        this.state.w11 = this.state.w111 ^ this.state.w11;
        this.state.w148 = this.state.w11 ^ this.state.w148;
        this.state.w148 |= this.state.w36;
        this.state.w148 = this.state.w146 ^ this.state.w148;
        this.state.w115 ^= this.state.w148;
        // w148 = w115 & ~w96, so w11 = w115 & ~w148 is per bit w115 & w96. With w115 = 1100 and
        // w96 = 1010, w148 is 0100 and w11 is 1000.
        this.state.w148 = this.state.w115 & ~this.state.w96;
        this.state.w146 = this.state.w89 | this.state.w148;
        this.state.w11 = this.state.w115 & ~this.state.w148;
        this.state.w111 = this.state.w89 | this.state.w11;
        this.state.w104 = this.state.w89 | this.state.w11;
        this.state.w104 = this.state.w148 ^ this.state.w104;
        this.state.w116 = this.state.w134 & ~this.state.w104;
        // w101 must take w148 before the next line replaces w148 with w101 & w134.
        this.state.w101 ^= this.state.w148;
        this.state.w148 = this.state.w101 & this.state.w134;
        this.state.w157 = this.state.w115 & ~this.state.w89;
        this.state.w157 = this.state.w96 ^ this.state.w157;
        this.state.w102 = this.state.w96 ^ this.state.w115;
        this.state.w80 ^= this.state.w102;
        this.state.w64 = this.state.w80 & ~this.state.w134;
        this.state.w64 = this.state.w125 ^ this.state.w64;
        this.state.w64 &= ~this.state.w9;
        this.state.w102 = this.state.w89 | this.state.w102;
        this.state.w116 = this.state.w102 ^ this.state.w116;
        this.state.w125 = this.state.w115 | this.state.w96;
        this.state.w131 = this.state.w96 & ~this.state.w115;
        this.state.w151 = this.state.w131 & this.state.w134;
        this.state.w151 = this.state.w96 ^ this.state.w151;
        this.state.w151 &= ~this.state.w9;
        this.state.w143 = this.state.w131 & ~this.state.w89;
        this.state.w143 = this.state.w134 & ~this.state.w143;
        this.state.w143 = this.state.w80 ^ this.state.w143;
        this.state.w48 ^= this.state.w143;
        this.state.w106 ^= this.state.w131;
        this.state.w106 = this.state.w134 & ~this.state.w106;
        this.state.w106 = this.state.w67 ^ this.state.w106;
        this.state.w106 &= ~this.state.w9;
        this.state.w111 ^= this.state.w131;
        // w89 | w131 is formed twice because the first w67 is consumed through w64 before w67 is
        // rebuilt.
        this.state.w67 = this.state.w89 | this.state.w131;
        this.state.w67 = this.state.w125 ^ this.state.w67;
        this.state.w67 &= this.state.w134;
        this.state.w67 = this.state.w104 ^ this.state.w67;
        this.state.w64 = this.state.w67 ^ this.state.w64;
        // w64 is finished here, cleared in every lane where w63 is 1; nothing later in transform
        // reads it, so it leaves the call with this value.
        this.state.w64 &= ~this.state.w63;
        this.state.w67 = this.state.w89 | this.state.w131;
        this.state.w67 = this.state.w134 & ~this.state.w67;
        this.state.w67 = this.state.w111 ^ this.state.w67;
        this.state.w131 |= this.state.w115;
        this.state.w162 ^= this.state.w131;
        this.state.w162 &= ~this.state.w134;
        this.state.w162 = this.state.w101 ^ this.state.w162;
        this.state.w162 &= ~this.state.w9;
        this.state.w162 = this.state.w67 ^ this.state.w162;
        // w162 is the last word written: lanes where w63 is 0 are cleared. With the and-not gate
        // on w64 above, the two words end on complementary w63 lanes.
        this.state.w162 &= this.state.w63;
    }
}
