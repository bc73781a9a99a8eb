/*
 * Runs one pass of a fixed Boolean circuit over the fields of a shared BitsliceState, using only
 * AND, OR, XOR and AND-NOT, so each bit position of the fields is computed independently as its
 * own copy of the circuit. RoundTransform keeps the state reference it was built with. transform
 * reads fields that must already hold values, reuses many fields as scratch, and folds new results
 * into others by XOR with their previous contents. Because fields are reused, the steps form one
 * strict sequence: each read sees whatever the nearest earlier write left, so moving any step
 * changes the result.
 */
package app.crypto;

/**
 * Package-private and final, so only code in app.crypto can create one and no subclass can change
 * the gate sequence. Its only field is the state reference, so two instances built on the same
 * BitsliceState work on the same fields, and calls that share one state have to run one at a time,
 * since every step reads values that earlier steps wrote.
 */
final class RoundTransform implements BlockTransform{

    /**
     * Assigned once in the constructor and never replaced. The object it points to is changed in
     * place, so the field values left by one transform call are the incoming values of the next
     * call on the same state.
     */
    private final BitsliceState state;

    /**
     * Stores the given reference as is, with no check or copy. A null state is accepted here, but
     * transform would then throw a NullPointerException at its first field access.
     */
    RoundTransform(BitsliceState state){
        this.state = state;
    }


    /**
     * Executes one straight-line sequence with no branches or loops, so which fields are read and
     * written, and in what order, never depends on their values. Each step either fills a
     * temporary that a later step uses, or XORs a fresh term into a field's prior value, which is
     * how results build up over the pass. wD, wT, wab, wH, wr, wj, wX, wg, wu, waj and wbF are
     * only read here, never written. i and o may be null or any length because nothing touches
     * them.
     */
    @Override
    public final void transform(byte[] i, byte[] o) {
        // Fixed network of AND, OR, XOR and AND-NOT gates over the shared bitsliced state; the arguments are not used
        this.state.wbo = this.state.wD & ~this.state.wT;
        // XOR with the old wbT makes the result depend on wbT's value from before the call. In a
        // lane where wD = 1 and wT = 0 the bit of wbT flips; in every other lane it keeps its old
        // bit.
        this.state.wbT = this.state.wbo ^ this.state.wbT;
        this.state.wbo = this.state.wab | this.state.wT;
        this.state.wbo = this.state.waZ ^ this.state.wbo;
        // waK = wT ^ wD is the base for wbL and waz just below. It is combined with the updated wL
        // much later, so this value must survive until then.
        this.state.waK = this.state.wT ^ this.state.wD;
        this.state.wbL = this.state.waK ^ this.state.wab;
        this.state.waz = this.state.waK & ~this.state.wab;
        this.state.wbJ = this.state.wT & this.state.wD;
        // Together with the next step this yields wbJ & wab, because x ^ (x & ~y) equals x & y.
        // With wbJ = 1 and wab = 1 the AND-NOT gives 0 and the XOR leaves 1. With wab = 0 the
        // AND-NOT gives 1 and the XOR clears the bit to 0.
        this.state.wbK = this.state.wbJ & ~this.state.wab;
        this.state.wbK = this.state.wbJ ^ this.state.wbK;
        // wcd and wbi both start as wab | wbJ but follow separate paths. wcd is mixed with waZ
        // now, while wbi waits until it is ORed with the updated wL.
        this.state.wcd = this.state.wab | this.state.wbJ;
        this.state.wcd = this.state.waZ ^ this.state.wcd;
        this.state.wbi = this.state.wab | this.state.wbJ;
        // Since wbJ is wT & wD, wD & ~wbJ reduces to wD & ~wT. A lane with wD = 1 and wT = 0 gives
        // 1, and every other lane gives 0; wap then builds on this through wab and waZ.
        this.state.wba = this.state.wD & ~this.state.wbJ;
        this.state.wap = this.state.wab | this.state.wba;
        this.state.wap = this.state.waZ ^ this.state.wap;
        // wci and wbz both start from wbJ & ~wab, which is 1 only where wT and wD are 1 and wab is
        // 0. The following XORs flip wT or wD in exactly those lanes.
        this.state.wci = this.state.wbJ & ~this.state.wab;
        this.state.wci = this.state.wT ^ this.state.wci;
        this.state.wbz = this.state.wbJ & ~this.state.wab;
        this.state.wbz = this.state.wD ^ this.state.wbz;
        // waE is read here before this method writes it, as are wau, wbn and wbc further on, so
        // these terms bring in values left in the state before the call. wI, used as a mask here,
        // still holds its incoming value, since it is only rewritten later in the pass.
        this.state.waE = this.state.waE & ~this.state.wI;
        this.state.waE = this.state.waV ^ this.state.waE;
        this.state.wau = this.state.wI | this.state.wau;
        this.state.wau = this.state.waW ^ this.state.wau;
        this.state.wau = this.state.wY & ~this.state.wau;
        this.state.wau = this.state.waE ^ this.state.wau;
        // First of two XOR updates of wh. It becomes a mask against the updated wL and waj in the
        // next blocks, and every read before the second update sees this intermediate value.
        this.state.wh = this.state.wau ^ this.state.wh;
        this.state.wau = this.state.wA & this.state.wI;
        this.state.wau = this.state.wc ^ this.state.wau;
        // Together with the three steps after it, this forms a chain: wau goes into wbD, the new
        // wbD into wav, the new wav into waH and the new waH into wz. The new wz therefore equals
        // wau ^ wbD ^ wav ^ waH ^ wz, all taken as old values. With old bits wbD = 1, wav = 0, waH
        // = 0, wz = 1 and wau = 1, the chain gives 0, 0, 0 and finally wz = 1.
        this.state.wbD = this.state.wau ^ this.state.wbD;
        this.state.wav = this.state.wbD ^ this.state.wav;
        this.state.waH = this.state.wav ^ this.state.waH;
        this.state.wz = this.state.waH ^ this.state.wz;
        // With wz settled for the rest of the pass, waH, wav and wbD are reused as scratch, and
        // the values they carried in the chain are dropped.
        this.state.waH = this.state.wr & ~this.state.wz;
        this.state.wav = this.state.wz | this.state.wr;
        // (wz | wr) ^ wr reduces to wz & ~wr. A lane with wz = 1 and wr = 1 gives 1 ^ 1 = 0, and
        // wz = 1 with wr = 0 gives 1. The following steps then keep only the lanes where wH is 1
        // and wj is 0.
        this.state.wbD = this.state.wz | this.state.wr;
        this.state.wbD = this.state.wr ^ this.state.wbD;
        this.state.wbD = this.state.wH & ~this.state.wbD;
        this.state.wbD = this.state.wbD & ~this.state.wj;
        this.state.wbc = this.state.wz | this.state.wbc;
        // wbn and wbC carry old values from the state into the first update of waf. The new waf
        // drives most of the following block, and every read before waf's second XOR update sees
        // this version.
        this.state.wbn = this.state.wbn & ~this.state.wI;
        this.state.wbn = this.state.wbZ ^ this.state.wbn;
        this.state.wbC = this.state.wbn ^ this.state.wbC;
        this.state.waf = this.state.wbC ^ this.state.waf;
        // wbC is replaced by waf & wP right after its old value went into waf, so from here on wbC
        // no longer holds what was folded in.
        this.state.wbC = this.state.waf & this.state.wP;
        this.state.wbR = this.state.wbC ^ this.state.wbR;
        // ORing with wd before the XOR with waf splits the lanes. Where wd is 1 the result is the
        // complement of waf. Where wd is 0 it is (waf & wP) ^ oldwbR ^ waf.
        this.state.wbR = this.state.wbR | this.state.wd;
        this.state.wbR = this.state.waf ^ this.state.wbR;
        // (wH & wbC) ^ wbC is wbC & ~wH, which is then folded into the old waY. The OR with wz
        // that follows forces a 1 in every lane where wz is 1.
        this.state.wbn = this.state.wH & this.state.wbC;
        this.state.wbn = this.state.wbC ^ this.state.wbn;
        this.state.waY = this.state.wbn ^ this.state.waY;
        this.state.waY = this.state.wz | this.state.waY;
        // wbn is reset to wP & ~wbC. wbZ and wau both take wH & ~wbn, but wau is masked by wd at
        // once, while wbZ keeps that value until it is combined with wao.
        this.state.wbn = this.state.wP & ~this.state.wbC;
        this.state.wbZ = this.state.wH & ~this.state.wbn;
        this.state.wau = this.state.wH & ~this.state.wbn;
        this.state.wau = this.state.wd & ~this.state.wau;
        this.state.waE = this.state.wbn ^ this.state.wH;
        // waW becomes wH & wP & ~waf in two steps, and waV keeps the wd lanes where waW is 0. Both
        // are reused below, waW in the wbu chain and waV in the wK chain.
        this.state.waW = this.state.wP & ~this.state.waf;
        this.state.waW = this.state.wH & this.state.waW;
        this.state.waV = this.state.wd & ~this.state.waW;
        this.state.wbp = this.state.waf ^ this.state.wbp;
        // ((wbp | wd) | wz) ^ wbp equals (wd | wz) & ~wbp. For example wbp = 0, wd = 1, wz = 0
        // gives 1, and wbp = 1 gives 0 whatever wd and wz are. The OR with wX then sets every lane
        // where wX is 1.
        this.state.waw = this.state.wbp | this.state.wd;
        this.state.waw = this.state.wz | this.state.waw;
        this.state.waw = this.state.wbp ^ this.state.waw;
        this.state.waw = this.state.wX | this.state.waw;
        this.state.wbp = this.state.wH & this.state.waf;
        this.state.wae = this.state.wbp & ~this.state.wd;
        // wbY is updated from its incoming value here and then kept. It is read again when wbZ is
        // rebuilt, so it must not be reused as scratch in between.
        this.state.wbu = this.state.waf & ~this.state.wP;
        this.state.wbY = this.state.wbu ^ this.state.wbY;
        this.state.wbu = this.state.wd & this.state.wbY;
        this.state.wbu = this.state.wz | this.state.wbu;
        // wbI = waf | wP feeds both wao, through its old value, and waV. Because waV is then
        // cleared wherever wz is 1, only lanes with wz = 0 carry the wbI term forward.
        this.state.wbI = this.state.waf | this.state.wP;
        this.state.wao = this.state.wbI ^ this.state.wao;
        this.state.wau = this.state.wao ^ this.state.wau;
        this.state.waY = this.state.wau ^ this.state.waY;
        this.state.waV = this.state.wbI ^ this.state.waV;
        this.state.waV = this.state.waV & ~this.state.wz;
        this.state.wau = this.state.wd & ~this.state.waf;
        this.state.wao = this.state.waf ^ this.state.wP;
        // waD gathers terms through alternating masks: AND with wH, AND-NOT by wd, AND-NOT by wz,
        // XOR with wae and OR with wX, before it is XORed with waY and folded into wbb. The order
        // of these steps matters. The OR with wX, for instance, sets each wX lane to 1 before the
        // final XOR, so there the result is simply ~waY.
        this.state.waD = this.state.wH & this.state.wao;
        this.state.waD = this.state.wbn ^ this.state.waD;
        this.state.waD = this.state.wd & ~this.state.waD;
        this.state.waD = this.state.wbp ^ this.state.waD;
        this.state.waD = this.state.waD & ~this.state.wz;
        this.state.waD = this.state.wae ^ this.state.waD;
        this.state.waD = this.state.wX | this.state.waD;
        this.state.waD = this.state.waY ^ this.state.waD;
        this.state.wbb = this.state.waD ^ this.state.wbb;
        // wbN folds wao into its old value and then XORs wd. That amounts to flipping every lane
        // where wd is 1, so wbN's new bit is oldwbN ^ wao ^ wd.
        this.state.wbN = this.state.wao ^ this.state.wbN;
        this.state.wbN = this.state.wbN ^ this.state.wd;
        // wbZ is rebuilt three times in a row. The first version goes into wbc, the second into
        // waV, and the third, built from wH & wao, runs through wbu into the XOR update of wa.
        this.state.wbZ = this.state.wao ^ this.state.wbZ;
        this.state.wbZ = this.state.wbZ & ~this.state.wd;
        this.state.wbZ = this.state.waE ^ this.state.wbZ;
        this.state.wbc = this.state.wbZ ^ this.state.wbc;
        this.state.wbZ = this.state.wd & this.state.wao;
        this.state.wbZ = this.state.waE ^ this.state.wbZ;
        this.state.waV = this.state.wbZ ^ this.state.waV;
        this.state.wbZ = this.state.wH & this.state.wao;
        this.state.wbZ = this.state.wbC ^ this.state.wbZ;
        this.state.wbZ = this.state.wbZ | this.state.wd;
        this.state.wbZ = this.state.wbY ^ this.state.wbZ;
        this.state.wbu = this.state.wbZ ^ this.state.wbu;
        this.state.wbu = this.state.wbu & ~this.state.wX;
        this.state.wbu = this.state.wbc ^ this.state.wbu;
        // Only update of wa in the pass. Every later use, such as the masks wak & ~wa and wa |
        // wbm, sees this new value, while uses before it saw the incoming one.
        this.state.wa = this.state.wbu ^ this.state.wa;
        // wbu is reused after its value went into wa. Here it collects wbI, wd, waW, wz and wbN,
        // and is merged with waw before the single XOR update of wo.
        this.state.wbu = this.state.wH & ~this.state.wao;
        this.state.wbu = this.state.wbI ^ this.state.wbu;
        this.state.wbu = this.state.wbu | this.state.wd;
        this.state.wbu = this.state.waW ^ this.state.wbu;
        this.state.wbu = this.state.wbu & ~this.state.wz;
        this.state.wbu = this.state.wbN ^ this.state.wbu;
        this.state.waw = this.state.wbu ^ this.state.waw;
        this.state.wo = this.state.waw ^ this.state.wo;
        // The old wbO mixed with wao passes through OR with wz, XOR with wbR, OR with wX and XOR
        // with waV before it changes wK. That makes wK the last result of the block driven by the
        // first waf.
        this.state.wbO = this.state.wao ^ this.state.wbO;
        this.state.wau = this.state.wbO ^ this.state.wau;
        this.state.wau = this.state.wz | this.state.wau;
        this.state.wau = this.state.wbR ^ this.state.wau;
        this.state.wau = this.state.wau | this.state.wX;
        this.state.wau = this.state.waV ^ this.state.wau;
        this.state.wK = this.state.wau ^ this.state.wK;
        // wau = wg | wK reads the wK just updated. No step reads or writes wau again until wah is
        // XORed into it in the wS block, so this value has to survive that far.
        this.state.wau = this.state.wg | this.state.wK;
        // wah changes wW, and wW then serves as a mask for was, wbU, wbB and waP. wbd, wbh and wbl
        // are masked by it later. Every one of those reads comes before wW is first reused as
        // scratch.
        this.state.wah = this.state.wbA | this.state.wah;
        this.state.wah = this.state.ws ^ this.state.wah;
        this.state.wW = this.state.wah ^ this.state.wW;
        this.state.was = this.state.was & this.state.wW;
        this.state.was = this.state.wbt ^ this.state.was;
        // wW & ~wbU reads wbU's incoming value. The result is then mixed with wbs and cleared
        // wherever waI is 1, and is later combined with wbh before it reaches wp.
        this.state.wbU = this.state.wW & ~this.state.wbU;
        this.state.wbU = this.state.wbs ^ this.state.wbU;
        this.state.wbU = this.state.wbU & ~this.state.waI;
        this.state.wbB = this.state.wW & ~this.state.wbB;
        this.state.wbB = this.state.wbX ^ this.state.wbB;
        this.state.waP = this.state.wW & ~this.state.waP;
        this.state.waP = this.state.wbk ^ this.state.waP;
        this.state.waP = this.state.waI | this.state.waP;
        this.state.waP = this.state.was ^ this.state.waP;
        // First of two XOR updates of wL. Every read of wL from here until its second update sees
        // this value, which includes most of the block through the updates of wc, wI, ww and we.
        this.state.wL = this.state.waP ^ this.state.wL;
        // waZ is still at its incoming value here. This is its last read as an input, since it is
        // overwritten further on with wbT ^ (wL | waZ).
        this.state.waP = this.state.wL | this.state.waZ;
        this.state.waP = this.state.wcb ^ this.state.waP;
        this.state.waP = this.state.wh & ~this.state.waP;
        // wbL already holds waK ^ wab, so this XOR makes it wT ^ wD ^ wab ^ wL in each lane. It is
        // used only once more, inside the wbK chain.
        this.state.wbL = this.state.wbL ^ this.state.wL;
        this.state.wcb = this.state.wL & ~this.state.wbQ;
        this.state.wcb = this.state.wbK ^ this.state.wcb;
        this.state.was = this.state.wcb & this.state.wh;
        this.state.was = this.state.wcb ^ this.state.was;
        this.state.was = this.state.waj & ~this.state.was;
        this.state.wbi = this.state.wL | this.state.wbi;
        this.state.wbi = this.state.waz ^ this.state.wbi;
        this.state.wbi = this.state.wh & this.state.wbi;
        this.state.wcd = this.state.wcd & ~this.state.wL;
        this.state.wcd = this.state.waL ^ this.state.wcd;
        this.state.wcd = this.state.wh & ~this.state.wcd;
        // The wbo read here is the waZ ^ (wab | wT) computed at the start of the pass, which is
        // why wbo must not be reused as scratch before this point.
        this.state.wbo = this.state.wL & ~this.state.wbo;
        this.state.wbo = this.state.wbQ ^ this.state.wbo;
        this.state.wcd = this.state.wbo ^ this.state.wcd;
        this.state.wcc = this.state.wcc & ~this.state.wL;
        this.state.wcc = this.state.wab ^ this.state.wcc;
        this.state.waP = this.state.wcc ^ this.state.waP;
        this.state.waP = this.state.waj & this.state.waP;
        this.state.wbK = this.state.wbK & ~this.state.wL;
        this.state.wbK = this.state.wbJ ^ this.state.wbK;
        this.state.wbK = this.state.wh & ~this.state.wbK;
        this.state.wbK = this.state.wbL ^ this.state.wbK;
        this.state.waP = this.state.wbK ^ this.state.waP;
        // Only update of wc. wc was read just once before this, as an operand when wau was built.
        // Every later read, starting with the group of ORs with wbF that follows, sees the new
        // value.
        this.state.wc = this.state.waP ^ this.state.wc;
        // waP, wbK and wcc all start as wbF | wc, but each is transformed differently later. wbo =
        // (wc | wbF) ^ wbF reduces to wc & ~wbF; for example wc = 1, wbF = 0 gives 1, and wbF = 1
        // gives 0.
        this.state.waP = this.state.wbF | this.state.wc;
        this.state.wbK = this.state.wbF | this.state.wc;
        this.state.wbL = this.state.wbF & ~this.state.wc;
        this.state.wcc = this.state.wbF | this.state.wc;
        this.state.wbo = this.state.wc | this.state.wbF;
        this.state.wbo = this.state.wbF ^ this.state.wbo;
        // waZ is overwritten only after its last use as an incoming value. From here on it is
        // scratch and changes many times.
        this.state.waZ = this.state.wL | this.state.waZ;
        this.state.waZ = this.state.wbT ^ this.state.waZ;
        this.state.wap = this.state.wL | this.state.wap;
        this.state.wap = this.state.wbQ ^ this.state.wap;
        this.state.wbi = this.state.wap ^ this.state.wbi;
        // wap, wbQ and wci all switch to the updated wL here. wci becomes (wL | wf) & ~wf, which
        // is wL & ~wf: a lane with wL = 1 and wf = 0 gives 1, and wf = 1 gives 0.
        this.state.wap = this.state.wv & ~this.state.wL;
        this.state.wbQ = this.state.wbQ & ~this.state.wL;
        this.state.wbQ = this.state.wci ^ this.state.wbQ;
        this.state.wci = this.state.wL | this.state.wf;
        // wbT and waL get the same value, wv & (wL | wf). wbT is then combined with wci and masked
        // by wD, while waL is XORed with wbk and goes into waX.
        this.state.wbT = this.state.wv & this.state.wci;
        this.state.waL = this.state.wv & this.state.wci;
        this.state.wci = this.state.wci & ~this.state.wf;
        this.state.wbT = this.state.wci ^ this.state.wbT;
        this.state.wbT = this.state.wD & ~this.state.wbT;
        this.state.wci = this.state.wv & ~this.state.wL;
        this.state.wcb = this.state.wv & this.state.wL;
        this.state.wbk = this.state.wf & ~this.state.wL;
        this.state.waL = this.state.wbk ^ this.state.waL;
        // waX folds in its incoming value and is then masked by waG. Once wbX is added, it is
        // split by wbr in the next steps.
        this.state.waX = this.state.waL ^ this.state.waX;
        this.state.waX = this.state.waG & this.state.waX;
        this.state.wbk = this.state.wv & this.state.wbk;
        this.state.wbk = this.state.wf ^ this.state.wbk;
        this.state.waL = this.state.wL & this.state.wf;
        this.state.wcb = this.state.waL ^ this.state.wcb;
        this.state.wcb = this.state.wD & ~this.state.wcb;
        this.state.wcb = this.state.wbk ^ this.state.wcb;
        this.state.wbX = this.state.wv & this.state.waL;
        this.state.wbX = this.state.wD & ~this.state.wbX;
        this.state.wbX = this.state.wbq ^ this.state.wbX;
        this.state.waX = this.state.wbX ^ this.state.waX;
        // wbX takes waX | wbr before waX is narrowed to waX & wbr. The OR has to come first
        // because the AND overwrites waX; the two halves are later joined with wbs into waa and
        // wak.
        this.state.wbX = this.state.waX | this.state.wbr;
        this.state.waX = this.state.wbr & this.state.waX;
        this.state.wbq = this.state.wv & ~this.state.waL;
        this.state.wbq = this.state.wD & ~this.state.wbq;
        this.state.wbs = this.state.wv & ~this.state.waL;
        this.state.wbs = this.state.wL ^ this.state.wbs;
        this.state.waS = this.state.wbs ^ this.state.waS;
        this.state.waS = this.state.waG & ~this.state.waS;
        this.state.wci = this.state.waL ^ this.state.wci;
        this.state.wbs = this.state.wD & this.state.wci;
        this.state.wbs = this.state.wbk ^ this.state.wbs;
        this.state.wbs = this.state.waG & ~this.state.wbs;
        this.state.wci = this.state.wD & this.state.wci;
        // waL, which holds wL & wf, becomes wf & ~waL, which equals wf & ~wL. It is then combined
        // with wap and later with wv and wL in the chain that produces wbT.
        this.state.waL = this.state.wf & ~this.state.waL;
        this.state.wap = this.state.waL ^ this.state.wap;
        this.state.wci = this.state.wap ^ this.state.wci;
        this.state.wci = this.state.waG & ~this.state.wci;
        this.state.wci = this.state.wcb ^ this.state.wci;
        this.state.waL = this.state.wv & ~this.state.waL;
        this.state.waL = this.state.wL ^ this.state.waL;
        this.state.wbT = this.state.waL ^ this.state.wbT;
        this.state.waS = this.state.wbT ^ this.state.waS;
        // wbT merges waS | wbr, wci and then wW, the value wW got from wah. It is used from here
        // as a mask for wcc and, later, for many terms built on wy.
        this.state.wbT = this.state.waS | this.state.wbr;
        this.state.wbT = this.state.wci ^ this.state.wbT;
        this.state.wbT = this.state.wbT ^ this.state.wW;
        this.state.wcc = this.state.wbT & ~this.state.wcc;
        this.state.waS = this.state.wbr & this.state.waS;
        this.state.waS = this.state.wci ^ this.state.waS;
        // Only update of wI. The masks by wI in waE, wau, wbn and wA & wI used its incoming value,
        // and every later read, starting with waS = wbo & ~wI, sees the new one.
        this.state.wI = this.state.waS ^ this.state.wI;
        this.state.waS = this.state.wbo & ~this.state.wI;
        this.state.wbq = this.state.waL ^ this.state.wbq;
        this.state.wbs = this.state.wbq ^ this.state.wbs;
        this.state.waX = this.state.wbs ^ this.state.waX;
        // waa and wak take the two halves formed from waX, each merged with wbs. (wak & ~wa) ^ wa
        // then equals wak | wa: wak = 1, wa = 0 gives 1, wak = 0, wa = 1 gives 1, and both 1 give
        // 0 ^ 1 = 1.
        this.state.waa = this.state.waX ^ this.state.waa;
        this.state.wbX = this.state.wbs ^ this.state.wbX;
        this.state.wak = this.state.wbX ^ this.state.wak;
        this.state.wbX = this.state.wak & ~this.state.wa;
        this.state.wbX = this.state.wa ^ this.state.wbX;
        this.state.wbs = this.state.wak & this.state.wa;
        // waK, still waT ^ wD from the start, is ORed with wL. The result passes through wbz, wh
        // and wbQ, is merged with was and then updates ww.
        this.state.waK = this.state.wL | this.state.waK;
        this.state.waK = this.state.wbz ^ this.state.waK;
        this.state.waK = this.state.wh & ~this.state.waK;
        this.state.waK = this.state.wbQ ^ this.state.waK;
        this.state.was = this.state.waK ^ this.state.was;
        this.state.ww = this.state.was ^ this.state.ww;
        // waU folds its incoming value with wL, waz, wh, wba, waj and wbi before it updates we.
        // The products of we and wu that follow rely on that new we.
        this.state.waU = this.state.wL | this.state.waU;
        this.state.waU = this.state.waz ^ this.state.waU;
        this.state.waU = this.state.wh & ~this.state.waU;
        this.state.waU = this.state.wba ^ this.state.waU;
        this.state.waU = this.state.waj & ~this.state.waU;
        this.state.waU = this.state.wbi ^ this.state.waU;
        this.state.we = this.state.waU ^ this.state.we;
        // Several of these products coincide. wbi = wu & ~(we & wu) and was = wu & ~we are the
        // same value, and waX = (wu | we) & ~wu equals wba = we & ~wu. For example we = 1, wu = 0
        // gives wba = waX = 1 and wbi = was = 0.
        this.state.waU = this.state.we & this.state.wu;
        this.state.wbi = this.state.wu & ~this.state.waU;
        this.state.wba = this.state.we & ~this.state.wu;
        this.state.waz = this.state.wba & ~this.state.wK;
        this.state.was = this.state.wu & ~this.state.we;
        this.state.waK = this.state.wK & this.state.was;
        this.state.wbQ = this.state.we ^ this.state.wu;
        this.state.wbz = this.state.wu | this.state.we;
        this.state.waX = this.state.wbz & ~this.state.wu;
        // wbJ is widened with wL and mixed with its old partner wbj, then runs through wh, waZ,
        // waj and wcd before the single update of wq.
        this.state.wbJ = this.state.wL | this.state.wbJ;
        this.state.wbJ = this.state.wbj ^ this.state.wbJ;
        this.state.wbJ = this.state.wbJ & this.state.wh;
        this.state.wbJ = this.state.waZ ^ this.state.wbJ;
        this.state.wbJ = this.state.wbJ & this.state.waj;
        this.state.wbJ = this.state.wcd ^ this.state.wbJ;
        this.state.wq = this.state.wbJ ^ this.state.wq;
        // wbd and wbh are masked by wW here. The wbh line builds the term that changes wp, while
        // wbd waits for wbl before it goes into wt.
        this.state.wbd = this.state.wW & ~this.state.wbd;
        this.state.wbd = this.state.wn ^ this.state.wbd;
        this.state.wbd = this.state.waI | this.state.wbd;
        this.state.wbh = this.state.wW & this.state.wbh;
        this.state.wbh = this.state.wbg ^ this.state.wbh;
        this.state.wbU = this.state.wbh ^ this.state.wbU;
        this.state.wp = this.state.wbU ^ this.state.wp;
        // wp has just been updated, and wbU = wp ^ wN uses wN's incoming value, as do the other
        // reads of wN here. wN is only rewritten at the end of the pass.
        this.state.wbU = this.state.wp ^ this.state.wN;
        this.state.wbh = this.state.wbU & this.state.wF;
        this.state.wbh = this.state.wbV ^ this.state.wbh;
        this.state.wat = this.state.wbh ^ this.state.wat;
        this.state.wbh = this.state.wp & ~this.state.waj;
        this.state.wbV = this.state.waj | this.state.wbh;
        this.state.wbV = this.state.wbV & ~this.state.wN;
        this.state.wbg = this.state.wbh & ~this.state.wN;
        this.state.wbg = this.state.wbh ^ this.state.wbg;
        this.state.wbg = this.state.wbg & this.state.wF;
        this.state.wn = this.state.wbh ^ this.state.wN;
        this.state.wn = this.state.wF & this.state.wn;
        this.state.wbh = this.state.wN | this.state.wbh;
        this.state.wbJ = this.state.wp ^ this.state.waj;
        this.state.wbG = this.state.wbJ ^ this.state.wbG;
        // wcd is recomputed from wp & ~wN, the same start already used for waq. This time it is
        // mixed with wbJ, wF and wbV and ORed with wx before going into wac.
        this.state.wcd = this.state.wp & ~this.state.wN;
        this.state.waq = this.state.wcd ^ this.state.waq;
        this.state.waq = this.state.waq & ~this.state.wx;
        this.state.wcd = this.state.wp & ~this.state.wN;
        this.state.wcd = this.state.wbJ ^ this.state.wcd;
        this.state.wcd = this.state.wcd & this.state.wF;
        this.state.wcd = this.state.wbV ^ this.state.wcd;
        this.state.wcd = this.state.wx | this.state.wcd;
        this.state.wbV = this.state.wp | this.state.waj;
        this.state.waZ = this.state.wF & ~this.state.wbV;
        this.state.waZ = this.state.wbU ^ this.state.waZ;
        this.state.waB = this.state.waZ ^ this.state.waB;
        this.state.wbV = this.state.wN | this.state.wbV;
        this.state.wbV = this.state.wp ^ this.state.wbV;
        // waZ = waj & ~wp, and then wbU = waj & ~waZ, which equals waj & wp. With waj = 1 and wp =
        // 1, waZ is 0 and wbU is 1; with wp = 0 they swap.
        this.state.waZ = this.state.waj & ~this.state.wp;
        this.state.wbU = this.state.waj & ~this.state.waZ;
        this.state.wbU = this.state.wN | this.state.wbU;
        this.state.wbU = this.state.waZ ^ this.state.wbU;
        this.state.wbU = this.state.wF & this.state.wbU;
        this.state.wbU = this.state.wbJ ^ this.state.wbU;
        this.state.wce = this.state.wbU ^ this.state.wce;
        this.state.way = this.state.waZ ^ this.state.way;
        this.state.way = this.state.way & ~this.state.wx;
        this.state.way = this.state.wbg ^ this.state.way;
        this.state.way = this.state.wh & ~this.state.way;
        this.state.way = this.state.waB ^ this.state.way;
        // Only update of wG. The products that follow are all built from the new wG with wq and
        // wa: way = wG & ~wq and waB = wG & ~way, which is wG & wq. They serve as shared terms for
        // the wy block.
        this.state.wG = this.state.way ^ this.state.wG;
        this.state.way = this.state.wG & ~this.state.wq;
        this.state.waB = this.state.wG & ~this.state.way;
        this.state.wbg = this.state.wa | this.state.wG;
        this.state.wbU = this.state.wG & this.state.wq;
        this.state.wbJ = this.state.wbU & this.state.wa;
        this.state.wbj = this.state.wq | this.state.wG;
        this.state.wbq = this.state.wq & ~this.state.wG;
        this.state.waL = this.state.wbq | this.state.wG;
        this.state.wci = this.state.wq ^ this.state.wG;
        this.state.wcb = this.state.wa | this.state.wci;
        // waZ, ORed with wN, goes into wn, then wbM, masked by wh, then combined with wce before
        // it updates wY. wY is read later as a mask in the wA block.
        this.state.waZ = this.state.wN | this.state.waZ;
        this.state.wn = this.state.waZ ^ this.state.wn;
        this.state.wbM = this.state.wn ^ this.state.wbM;
        this.state.wbM = this.state.wh & this.state.wbM;
        this.state.wbM = this.state.wce ^ this.state.wbM;
        this.state.wY = this.state.wbM ^ this.state.wY;
        this.state.wbM = this.state.wp & this.state.waj;
        this.state.wbh = this.state.wbM ^ this.state.wbh;
        this.state.wbh = this.state.wF | this.state.wbh;
        this.state.wbh = this.state.wby ^ this.state.wbh;
        this.state.waQ = this.state.wbh ^ this.state.waQ;
        this.state.waQ = this.state.waQ & this.state.wh;
        this.state.waQ = this.state.wat ^ this.state.waQ;
        // Only update of wC. The products with wg and wK that follow, such as waQ = wK & ~(wC |
        // wg), become inputs of the wS block. wce and wby get the same value, wg & ~wC & ~wK.
        this.state.wC = this.state.waQ ^ this.state.wC;
        this.state.waQ = this.state.wC | this.state.wg;
        this.state.waQ = this.state.wK & ~this.state.waQ;
        this.state.wat = this.state.wC | this.state.wK;
        this.state.wbh = this.state.wC | this.state.wg;
        this.state.wby = this.state.wg & ~this.state.wC;
        this.state.wce = this.state.wby & ~this.state.wK;
        this.state.wby = this.state.wby & ~this.state.wK;
        this.state.wn = this.state.wg & ~this.state.wC;
        // wbM switches from the wp & waj product to a masked form. It feeds both waZ and the wcd
        // path, and the two are merged through waq into wac.
        this.state.wbM = this.state.wbM & ~this.state.wN;
        this.state.waZ = this.state.wbM & this.state.wF;
        this.state.waZ = this.state.wbG ^ this.state.waZ;
        this.state.waq = this.state.waZ ^ this.state.waq;
        this.state.waq = this.state.wh & ~this.state.waq;
        this.state.wbM = this.state.wF & ~this.state.wbM;
        this.state.wbM = this.state.wbV ^ this.state.wbM;
        this.state.wcd = this.state.wbM ^ this.state.wcd;
        this.state.waq = this.state.wcd ^ this.state.waq;
        this.state.wac = this.state.waq ^ this.state.wac;
        this.state.waq = this.state.wac & ~this.state.wa;
        // wbl is masked by wW and joined with wbd to update wt. Every read of wt from here until
        // its second update, in the wO block, sees this value.
        this.state.wbl = this.state.wW & ~this.state.wbl;
        this.state.wbl = this.state.waR ^ this.state.wbl;
        this.state.wbd = this.state.wbl ^ this.state.wbd;
        this.state.wt = this.state.wbd ^ this.state.wt;
        this.state.wbd = this.state.wd & ~this.state.wt;
        this.state.wbd = this.state.wbE ^ this.state.wbd;
        this.state.wbd = this.state.wbd & ~this.state.wl;
        this.state.wcg = this.state.wt | this.state.wcg;
        this.state.wcg = this.state.waN ^ this.state.wcg;
        this.state.wcg = this.state.wcg ^ this.state.wl;
        this.state.wbl = this.state.waO & ~this.state.wt;
        this.state.wbl = this.state.wbm ^ this.state.wbl;
        this.state.waR = this.state.wt | this.state.waN;
        this.state.waR = this.state.wd ^ this.state.waR;
        this.state.wbe = this.state.waR ^ this.state.wbe;
        this.state.waR = this.state.wJ & ~this.state.wt;
        this.state.waR = this.state.waO ^ this.state.waR;
        this.state.waR = this.state.waR & this.state.wl;
        this.state.wcd = this.state.wt | this.state.wJ;
        this.state.wcd = this.state.waN ^ this.state.wcd;
        this.state.wcd = this.state.wl | this.state.wcd;
        this.state.wbM = this.state.wt | this.state.wJ;
        this.state.wbV = this.state.wbm ^ this.state.wt;
        this.state.wbV = this.state.wl & ~this.state.wbV;
        this.state.wbV = this.state.wbM ^ this.state.wbV;
        // This OR uses the waf from its first update. Where waf is 1 the lane becomes 1, whatever
        // wbV held.
        this.state.wbV = this.state.waf | this.state.wbV;
        this.state.wbM = this.state.wd & ~this.state.wt;
        this.state.wbM = this.state.wl | this.state.wbM;
        this.state.waZ = this.state.wbE & ~this.state.wt;
        this.state.waZ = this.state.wbE ^ this.state.waZ;
        this.state.wbw = this.state.waZ ^ this.state.wbw;
        this.state.wbw = this.state.waf | this.state.wbw;
        this.state.wbd = this.state.waZ ^ this.state.wbd;
        this.state.wbd = this.state.waf | this.state.wbd;
        this.state.waR = this.state.waZ ^ this.state.waR;
        this.state.waR = this.state.waR & ~this.state.waf;
        this.state.waR = this.state.wt ^ this.state.waR;
        this.state.waR = this.state.wB & ~this.state.waR;
        this.state.wcf = this.state.waZ ^ this.state.wcf;
        this.state.waZ = this.state.wl | this.state.wt;
        this.state.wbV = this.state.waZ ^ this.state.wbV;
        this.state.wbV = this.state.wB & ~this.state.wbV;
        this.state.waZ = this.state.wbm & ~this.state.wt;
        this.state.waZ = this.state.wJ ^ this.state.waZ;
        this.state.waZ = this.state.waZ & this.state.wl;
        this.state.waZ = this.state.wJ ^ this.state.waZ;
        this.state.waZ = this.state.waf | this.state.waZ;
        this.state.wbG = this.state.wt | this.state.waN;
        // wbE folds its incoming value with wt and waO and feeds wax. Its next use is far later,
        // as scratch in the wai block.
        this.state.wbE = this.state.wbE & ~this.state.wt;
        this.state.wbE = this.state.waO ^ this.state.wbE;
        this.state.wax = this.state.wbE ^ this.state.wax;
        this.state.wax = this.state.wax & ~this.state.waf;
        this.state.wax = this.state.wcg ^ this.state.wax;
        this.state.wcg = this.state.wbv & ~this.state.wt;
        this.state.wcg = this.state.wd ^ this.state.wcg;
        this.state.wcg = this.state.wcg & this.state.wl;
        this.state.wcg = this.state.wbG ^ this.state.wcg;
        this.state.wbw = this.state.wcg ^ this.state.wbw;
        this.state.wbm = this.state.wbm & ~this.state.wt;
        this.state.wbm = this.state.waN ^ this.state.wbm;
        this.state.waN = this.state.wl & ~this.state.wbm;
        this.state.waN = this.state.wbl ^ this.state.waN;
        this.state.waZ = this.state.waN ^ this.state.waZ;
        this.state.wbV = this.state.waZ ^ this.state.wbV;
        // wQ and wM take the two terms just assembled, one from the wbV/waZ path and one from the
        // wbd/waR path, and the following block moves on to the wy update.
        this.state.wQ = this.state.wbV ^ this.state.wQ;
        this.state.wbM = this.state.wbm ^ this.state.wbM;
        this.state.wbd = this.state.wbM ^ this.state.wbd;
        this.state.waR = this.state.wbd ^ this.state.waR;
        this.state.wM = this.state.waR ^ this.state.wM;
        this.state.wch = this.state.wt | this.state.wch;
        this.state.wch = this.state.wbv ^ this.state.wch;
        this.state.wcd = this.state.wch ^ this.state.wcd;
        this.state.wcd = this.state.wcd & ~this.state.waf;
        this.state.wcd = this.state.wcf ^ this.state.wcd;
        this.state.wcd = this.state.wB & ~this.state.wcd;
        this.state.wcd = this.state.wbw ^ this.state.wcd;
        // Only update of wy. Most of the block that follows mixes wy with wc, wbF, wbT, wG and wa,
        // and every such read sees this new value.
        this.state.wy = this.state.wcd ^ this.state.wy;
        this.state.wcd = this.state.wc | this.state.wy;
        this.state.waP = this.state.wcd ^ this.state.waP;
        this.state.wcc = this.state.waP ^ this.state.wcc;
        this.state.wcc = this.state.wG & ~this.state.wcc;
        this.state.wcd = this.state.wbF | this.state.wcd;
        this.state.wcd = this.state.wbT | this.state.wcd;
        this.state.waL = this.state.wy & this.state.waL;
        this.state.waL = this.state.wG ^ this.state.waL;
        this.state.wbw = this.state.wbF | this.state.wy;
        this.state.wcf = this.state.wy & this.state.wbq;
        // wbv = wc ^ wy is the base for wbd, wbM and wbm, and each of these is masked against wbF.
        // It has to be computed before wbv is reused.
        this.state.wbv = this.state.wc ^ this.state.wy;
        this.state.waR = this.state.wbT | this.state.wbv;
        this.state.wbd = this.state.wbv & ~this.state.wbF;
        this.state.wbd = this.state.wc ^ this.state.wbd;
        this.state.wbM = this.state.wbv ^ this.state.wbF;
        this.state.wbm = this.state.wbv & ~this.state.wbF;
        this.state.wbV = this.state.wy & this.state.wG;
        this.state.wbV = this.state.wa | this.state.wbV;
        this.state.wbV = this.state.waL ^ this.state.wbV;
        // waL starts as wc & ~wy. In the steps below it is masked by wbF and wbT, merged with waP,
        // masked by wG and combined with waZ.
        this.state.waL = this.state.wc & ~this.state.wy;
        this.state.waZ = this.state.waL & ~this.state.wbF;
        this.state.waZ = this.state.waZ & ~this.state.wbT;
        this.state.wcd = this.state.waL ^ this.state.wcd;
        this.state.wcd = this.state.wG & ~this.state.wcd;
        this.state.waN = this.state.waL | this.state.wy;
        this.state.wbl = this.state.waN ^ this.state.wbF;
        this.state.waZ = this.state.wbl ^ this.state.waZ;
        this.state.waL = this.state.waL & ~this.state.wbT;
        this.state.waL = this.state.waP ^ this.state.waL;
        this.state.waL = this.state.wG & this.state.waL;
        this.state.waL = this.state.waZ ^ this.state.waL;
        this.state.waZ = this.state.wy & this.state.wc;
        this.state.waP = this.state.waZ & ~this.state.wbT;
        this.state.waP = this.state.wbd ^ this.state.waP;
        this.state.waP = this.state.wG & ~this.state.waP;
        this.state.wbl = this.state.waZ & ~this.state.wbF;
        this.state.wbl = this.state.waZ ^ this.state.wbl;
        this.state.waR = this.state.wbl ^ this.state.waR;
        this.state.waR = this.state.wG & ~this.state.waR;
        this.state.wbl = this.state.wbl & ~this.state.wbT;
        this.state.wbl = this.state.wbw ^ this.state.wbl;
        this.state.waP = this.state.wbl ^ this.state.waP;
        this.state.waZ = this.state.wbT | this.state.waZ;
        this.state.waZ = this.state.wbM ^ this.state.waZ;
        this.state.wcd = this.state.waZ ^ this.state.wcd;
        this.state.waZ = this.state.wci ^ this.state.wy;
        this.state.wbM = this.state.wy & ~this.state.wbq;
        this.state.wbM = this.state.wbU ^ this.state.wbM;
        this.state.wbl = this.state.wy & this.state.wbU;
        this.state.wcb = this.state.wbl ^ this.state.wcb;
        this.state.wbl = this.state.wy & ~this.state.wbF;
        // wbK still holds wbF | wc from earlier, so its new value is wy ^ (wbF | wc). That is the
        // term that later masks wbT and, through the wbG chain, reaches wcc.
        this.state.wbK = this.state.wy ^ this.state.wbK;
        this.state.wbw = this.state.wbT & ~this.state.wbK;
        this.state.wbw = this.state.wbd ^ this.state.wbw;
        this.state.waR = this.state.wbw ^ this.state.waR;
        this.state.wbw = this.state.wy & ~this.state.wci;
        this.state.wbw = this.state.wci ^ this.state.wbw;
        this.state.wbj = this.state.wy & ~this.state.wbj;
        this.state.wbj = this.state.wbq ^ this.state.wbj;
        // wbd = wy & ~wc, and wcg = wy & ~wbd, which equals wy & wc. For example wy = 1, wc = 1
        // gives wbd = 0 and wcg = 1.
        this.state.wbd = this.state.wy & ~this.state.wc;
        this.state.wcg = this.state.wy & ~this.state.wbd;
        this.state.wbG = this.state.wbF | this.state.wcg;
        this.state.wbG = this.state.wbv ^ this.state.wbG;
        this.state.wbG = this.state.wbG & ~this.state.wbT;
        this.state.wbG = this.state.wbK ^ this.state.wbG;
        this.state.wcc = this.state.wbG ^ this.state.wcc;
        this.state.wbm = this.state.wcg ^ this.state.wbm;
        this.state.wbl = this.state.wcg ^ this.state.wbl;
        this.state.wcg = this.state.wbd & ~this.state.wbF;
        this.state.wcg = this.state.wbd ^ this.state.wcg;
        this.state.wbG = this.state.wG & ~this.state.wcg;
        this.state.wbK = this.state.wbF | this.state.wbd;
        this.state.wbK = this.state.wbd ^ this.state.wbK;
        this.state.wbK = this.state.wbT & ~this.state.wbK;
        this.state.wbK = this.state.wbv ^ this.state.wbK;
        this.state.wbG = this.state.wbK ^ this.state.wbG;
        this.state.wbK = this.state.wbT | this.state.wbd;
        this.state.wbK = this.state.wbl ^ this.state.wbK;
        this.state.wbK = this.state.wG & this.state.wbK;
        this.state.wbK = this.state.wcg ^ this.state.wbK;
        this.state.wbd = this.state.wbF | this.state.wbd;
        this.state.wbd = this.state.waN ^ this.state.wbd;
        this.state.wbd = this.state.wbT | this.state.wbd;
        this.state.wbd = this.state.wbm ^ this.state.wbd;
        this.state.wbd = this.state.wbd ^ this.state.wG;
        // Each of these terms is ORed or ANDed with wa before its final XOR. In lanes where wa is
        // 1, an OR forces the inner term to 1, so the result there is the complement of the XOR
        // partner.
        this.state.wbm = this.state.wy & ~this.state.way;
        this.state.wbm = this.state.waB ^ this.state.wbm;
        this.state.waN = this.state.wa | this.state.wbm;
        this.state.waN = this.state.wbj ^ this.state.waN;
        this.state.wbm = this.state.wa | this.state.wbm;
        this.state.wbm = this.state.way ^ this.state.wbm;
        this.state.wbj = this.state.wy & ~this.state.wG;
        this.state.wbj = this.state.wbq ^ this.state.wbj;
        this.state.wbj = this.state.wa | this.state.wbj;
        this.state.wbj = this.state.wbM ^ this.state.wbj;
        this.state.waB = this.state.wy & ~this.state.waB;
        this.state.waB = this.state.wci ^ this.state.waB;
        this.state.waB = this.state.wa | this.state.waB;
        this.state.waB = this.state.wcf ^ this.state.waB;
        this.state.wcf = this.state.wy & ~this.state.wG;
        this.state.wcf = this.state.wG ^ this.state.wcf;
        this.state.wci = this.state.wcf & ~this.state.wa;
        this.state.wci = this.state.wy ^ this.state.wci;
        this.state.wcf = this.state.wa | this.state.wcf;
        this.state.way = this.state.wy & this.state.way;
        this.state.way = this.state.wG ^ this.state.way;
        this.state.wcf = this.state.way ^ this.state.wcf;
        this.state.wbM = this.state.wa | this.state.way;
        this.state.wbM = this.state.waZ ^ this.state.wbM;
        this.state.wbq = this.state.wy & ~this.state.wG;
        this.state.wbq = this.state.wa | this.state.wbq;
        this.state.wbq = this.state.wbw ^ this.state.wbq;
        this.state.wbU = this.state.wy & this.state.wbU;
        this.state.wbU = this.state.wq ^ this.state.wbU;
        this.state.wbU = this.state.wa & this.state.wbU;
        this.state.wbU = this.state.waZ ^ this.state.wbU;
        // waJ folds in wch, the OR with waf, wbe, the mask by wB and wax before it updates wS. The
        // products that follow combine this wS with wg, wC and wK.
        this.state.waJ = this.state.wch ^ this.state.waJ;
        this.state.waJ = this.state.waf | this.state.waJ;
        this.state.waJ = this.state.wbe ^ this.state.waJ;
        this.state.waJ = this.state.waJ & this.state.wB;
        this.state.waJ = this.state.wax ^ this.state.waJ;
        this.state.wS = this.state.waJ ^ this.state.wS;
        this.state.waJ = this.state.wS & ~this.state.wg;
        this.state.wax = this.state.wg & ~this.state.wS;
        this.state.wbe = this.state.wax & ~this.state.wC;
        this.state.wbe = this.state.wax ^ this.state.wbe;
        this.state.wbe = this.state.wbe & ~this.state.wK;
        this.state.wax = this.state.wax & ~this.state.wC;
        this.state.wax = this.state.waJ ^ this.state.wax;
        this.state.wch = this.state.wax & ~this.state.wK;
        this.state.wax = this.state.wax & ~this.state.wK;
        // waZ = wS ^ wg, wcg = wS & wg, and wbl = wg & ~wcg, which is wg & ~wS. These shared terms
        // then branch into wat, wbv, wbh, wn and waO.
        this.state.waZ = this.state.wS ^ this.state.wg;
        this.state.wbw = this.state.waZ & ~this.state.wC;
        this.state.wcg = this.state.wS & this.state.wg;
        this.state.wbl = this.state.wg & ~this.state.wcg;
        this.state.wat = this.state.wbl ^ this.state.wat;
        this.state.wbv = this.state.wC | this.state.wbl;
        this.state.wbv = this.state.waJ ^ this.state.wbv;
        this.state.wbv = this.state.wbv ^ this.state.wK;
        this.state.wbh = this.state.wbl ^ this.state.wbh;
        this.state.wbE = this.state.wbh & ~this.state.wK;
        this.state.wax = this.state.wbh ^ this.state.wax;
        this.state.wn = this.state.wcg ^ this.state.wn;
        this.state.wce = this.state.wn ^ this.state.wce;
        this.state.waO = this.state.wcg & ~this.state.wC;
        this.state.waO = this.state.waO & ~this.state.wK;
        this.state.waO = this.state.wbl ^ this.state.waO;
        this.state.wbl = this.state.wC | this.state.wcg;
        // wap = wg | wS is the start for wbk, wbt and wah. wah then joins wau, whose value has
        // been kept since wau = wg | wK.
        this.state.wap = this.state.wg | this.state.wS;
        this.state.wbk = this.state.wap & ~this.state.wC;
        this.state.wbt = this.state.wC | this.state.wap;
        this.state.wbt = this.state.wap ^ this.state.wbt;
        this.state.wbt = this.state.wbt ^ this.state.wK;
        this.state.wah = this.state.wC | this.state.wap;
        this.state.wah = this.state.waJ ^ this.state.wah;
        this.state.wau = this.state.wah ^ this.state.wau;
        this.state.wah = this.state.wap & ~this.state.wC;
        this.state.wah = this.state.wcg ^ this.state.wah;
        this.state.wah = this.state.wah & ~this.state.wK;
        this.state.waJ = this.state.wap & ~this.state.wg;
        this.state.wch = this.state.waJ ^ this.state.wch;
        this.state.wbw = this.state.waJ ^ this.state.wbw;
        this.state.wby = this.state.wbw ^ this.state.wby;
        this.state.wbw = this.state.wK & ~this.state.wbw;
        this.state.wbw = this.state.wbh ^ this.state.wbw;
        this.state.wbh = this.state.wC | this.state.waJ;
        this.state.wbh = this.state.wcg ^ this.state.wbh;
        this.state.wbE = this.state.wbh ^ this.state.wbE;
        this.state.wbk = this.state.waJ ^ this.state.wbk;
        this.state.wbk = this.state.wK | this.state.wbk;
        this.state.wbk = this.state.wn ^ this.state.wbk;
        this.state.wap = this.state.wC | this.state.wap;
        this.state.wap = this.state.waZ ^ this.state.wap;
        this.state.wah = this.state.wap ^ this.state.wah;
        // wW is reused from here on, after its last read as a mask. It first mixes with waA and
        // war, which still hold their incoming values, then goes through waI into wb.
        this.state.wW = this.state.waA & this.state.wW;
        this.state.wW = this.state.war ^ this.state.wW;
        this.state.waI = this.state.wW | this.state.waI;
        this.state.waI = this.state.wbB ^ this.state.waI;
        this.state.wb = this.state.waI ^ this.state.wb;
        // Only update of wb. waI, wbB, wav and wW are each rebuilt from wb, wr, wz and wH, then
        // combined with wj and wal.
        this.state.waI = this.state.wr & this.state.wb;
        this.state.wbB = this.state.wr & ~this.state.waI;
        this.state.wbB = this.state.wz | this.state.wbB;
        this.state.wbB = this.state.wH & this.state.wbB;
        this.state.wav = this.state.waI ^ this.state.wav;
        this.state.wav = this.state.wH & ~this.state.wav;
        this.state.wbD = this.state.wav ^ this.state.wbD;
        this.state.wbD = this.state.wal | this.state.wbD;
        this.state.wav = this.state.waI & ~this.state.wz;
        this.state.wav = this.state.waI ^ this.state.wav;
        this.state.waI = this.state.wH & this.state.wav;
        this.state.wav = this.state.wH & ~this.state.wav;
        // war and waA both start as wz | wW. waA is then XORed with wW, which gives wz & ~wW, and
        // masked by wH, while war keeps the plain OR for later use with wc.
        this.state.wW = this.state.wb ^ this.state.wr;
        this.state.war = this.state.wz | this.state.wW;
        this.state.waA = this.state.wz | this.state.wW;
        this.state.waA = this.state.wW ^ this.state.waA;
        this.state.waA = this.state.wH & ~this.state.waA;
        this.state.wap = this.state.wW & ~this.state.wz;
        this.state.wap = this.state.wW ^ this.state.wap;
        this.state.waI = this.state.wap ^ this.state.waI;
        this.state.wbB = this.state.wap ^ this.state.wbB;
        this.state.waH = this.state.wW ^ this.state.waH;
        this.state.waA = this.state.waH ^ this.state.waA;
        this.state.waA = this.state.wj | this.state.waA;
        this.state.waA = this.state.wbB ^ this.state.waA;
        this.state.waA = this.state.wal | this.state.waA;
        this.state.wbB = this.state.wH & this.state.waH;
        this.state.waH = this.state.waH & ~this.state.wH;
        this.state.wW = this.state.wz | this.state.wW;
        this.state.wW = this.state.wb ^ this.state.wW;
        this.state.wap = this.state.wb & ~this.state.wr;
        this.state.wap = this.state.wap ^ this.state.wz;
        this.state.waH = this.state.wap ^ this.state.waH;
        this.state.waZ = this.state.wz | this.state.wb;
        this.state.waZ = this.state.wH & ~this.state.waZ;
        this.state.waZ = this.state.wW ^ this.state.waZ;
        this.state.waZ = this.state.waZ & ~this.state.wj;
        this.state.wW = this.state.wb | this.state.wr;
        this.state.wn = this.state.wH & this.state.wW;
        this.state.wn = this.state.wap ^ this.state.wn;
        this.state.waZ = this.state.wn ^ this.state.waZ;
        this.state.wW = this.state.wW & ~this.state.wr;
        this.state.wbB = this.state.wW ^ this.state.wbB;
        this.state.wbB = this.state.wj | this.state.wbB;
        this.state.wbB = this.state.waI ^ this.state.wbB;
        this.state.wbB = this.state.wal & this.state.wbB;
        // wan and waT bring incoming values into the single update of wai, which then masks many
        // products with ww, wM and waa.
        this.state.wan = this.state.wb | this.state.wan;
        this.state.wan = this.state.waT ^ this.state.wan;
        this.state.wai = this.state.wan ^ this.state.wai;
        this.state.wan = this.state.wM | this.state.wai;
        this.state.wby = this.state.wai & ~this.state.wby;
        this.state.wby = this.state.wax ^ this.state.wby;
        this.state.wat = this.state.wai & this.state.wat;
        this.state.wat = this.state.wbe ^ this.state.wat;
        this.state.wat = this.state.wat | this.state.waa;
        // wbe = wai & ~ww, and wax = ww | wbe reduces to ww | wai. With wai = 1 and ww = 0, both
        // are 1.
        this.state.wbe = this.state.wai & ~this.state.ww;
        this.state.wax = this.state.ww | this.state.wbe;
        this.state.waQ = this.state.wai & ~this.state.waQ;
        this.state.waQ = this.state.wbE ^ this.state.waQ;
        this.state.wbl = this.state.wai & ~this.state.wbl;
        this.state.wbl = this.state.wch ^ this.state.wbl;
        this.state.wbl = this.state.waa | this.state.wbl;
        this.state.wch = this.state.ww | this.state.wai;
        this.state.waO = this.state.wai & this.state.waO;
        this.state.waO = this.state.wbv ^ this.state.waO;
        this.state.wat = this.state.waO ^ this.state.wat;
        // Only update of wd. Every earlier use of wd as a mask saw its incoming value, and later
        // ones, such as wn = waf & wd, see this one.
        this.state.wd = this.state.wat ^ this.state.wd;
        this.state.wah = this.state.wai & ~this.state.wah;
        this.state.wah = this.state.wbw ^ this.state.wah;
        this.state.wbl = this.state.wah ^ this.state.wbl;
        this.state.wbl = this.state.wbl ^ this.state.wr;
        this.state.wah = this.state.wai & this.state.ww;
        this.state.wbw = this.state.ww & ~this.state.wai;
        this.state.wat = this.state.wM & ~this.state.wbw;
        this.state.waO = this.state.ww & ~this.state.wbw;
        this.state.wau = this.state.wai & this.state.wau;
        this.state.wau = this.state.wbt ^ this.state.wau;
        this.state.wau = this.state.waa | this.state.wau;
        this.state.wau = this.state.waQ ^ this.state.wau;
        this.state.wx = this.state.wau ^ this.state.wx;
        this.state.wce = this.state.wai & this.state.wce;
        this.state.wce = this.state.wbk ^ this.state.wce;
        this.state.wce = this.state.wce & ~this.state.waa;
        this.state.wce = this.state.wby ^ this.state.wce;
        // Only update of wf. Later products that pair wf with wB, wL, wv and waG all read this new
        // value.
        this.state.wf = this.state.wce ^ this.state.wf;
        this.state.wce = this.state.wai ^ this.state.ww;
        // wbx is folded into wk and then reused as scratch for wr ^ (wb & ~wz) and wb ^ (wz | wb),
        // which is wz & ~wb.
        this.state.wbx = this.state.wb | this.state.wbx;
        this.state.wbx = this.state.waC ^ this.state.wbx;
        this.state.wk = this.state.wbx ^ this.state.wk;
        this.state.wbx = this.state.wb & ~this.state.wz;
        this.state.wbx = this.state.wr ^ this.state.wbx;
        this.state.wav = this.state.wbx ^ this.state.wav;
        this.state.wbx = this.state.wz | this.state.wb;
        this.state.wbx = this.state.wb ^ this.state.wbx;
        this.state.waC = this.state.wH & ~this.state.wbx;
        this.state.waC = this.state.war ^ this.state.waC;
        this.state.waC = this.state.wj | this.state.waC;
        this.state.wbH = this.state.wb | this.state.wbH;
        this.state.wbH = this.state.wbW ^ this.state.wbH;
        // Only update of wi. The terms masked by wi then produce wP, wB, wF and waG in that order,
        // each read by the steps after it.
        this.state.wi = this.state.wbH ^ this.state.wi;
        this.state.wbV = this.state.wi & this.state.wbV;
        this.state.wbV = this.state.wbm ^ this.state.wbV;
        this.state.wbV = this.state.wak & this.state.wbV;
        this.state.wcb = this.state.wi & this.state.wcb;
        this.state.wcb = this.state.waB ^ this.state.wcb;
        this.state.wcb = this.state.wcb | this.state.wak;
        this.state.way = this.state.wi & this.state.way;
        this.state.way = this.state.wbJ ^ this.state.way;
        this.state.way = this.state.wak | this.state.way;
        this.state.wbq = this.state.wi & this.state.wbq;
        this.state.wbq = this.state.waN ^ this.state.wbq;
        this.state.wbq = this.state.wbq & ~this.state.wak;
        this.state.wcf = this.state.wi & this.state.wcf;
        this.state.wcf = this.state.wbj ^ this.state.wcf;
        this.state.way = this.state.wcf ^ this.state.way;
        this.state.wP = this.state.way ^ this.state.wP;
        this.state.wci = this.state.wi & ~this.state.wci;
        this.state.wci = this.state.wbM ^ this.state.wci;
        this.state.wcb = this.state.wci ^ this.state.wcb;
        this.state.wB = this.state.wcb ^ this.state.wB;
        // (wf & ~wB) ^ wf reduces to wf & wB. With wf = 1 and wB = 1, the AND-NOT gives 0 and the
        // XOR leaves 1.
        this.state.wcb = this.state.wf & ~this.state.wB;
        this.state.wcb = this.state.wf ^ this.state.wcb;
        this.state.wbM = this.state.wB | this.state.wf;
        this.state.way = this.state.wf ^ this.state.wB;
        this.state.wcf = this.state.wf & ~this.state.wB;
        this.state.wbV = this.state.wci ^ this.state.wbV;
        this.state.wF = this.state.wbV ^ this.state.wF;
        this.state.wbg = this.state.wi & this.state.wbg;
        this.state.wbg = this.state.wbU ^ this.state.wbg;
        this.state.wbq = this.state.wbg ^ this.state.wbq;
        this.state.waG = this.state.wbq ^ this.state.waG;
        this.state.wbq = this.state.wf | this.state.waG;
        this.state.wbg = this.state.wf & ~this.state.waG;
        // wam carries its incoming value into the single update of wag. The products of wag with
        // wQ and wI that follow are reused in the wA block.
        this.state.wam = this.state.wam & ~this.state.wb;
        this.state.wam = this.state.wbP ^ this.state.wam;
        this.state.wag = this.state.wam ^ this.state.wag;
        this.state.wam = this.state.wQ & this.state.wag;
        this.state.wbP = this.state.wI ^ this.state.wag;
        this.state.wbU = this.state.wQ & this.state.wbP;
        this.state.wbV = this.state.wI & ~this.state.wag;
        this.state.wci = this.state.wag | this.state.wbV;
        this.state.wbj = this.state.wI | this.state.wag;
        this.state.waN = this.state.wag & ~this.state.wI;
        this.state.wbJ = this.state.wag & ~this.state.waN;
        this.state.waB = this.state.wY & ~this.state.waN;
        this.state.wbm = this.state.wb & ~this.state.wz;
        this.state.wbH = this.state.wbm & ~this.state.wH;
        this.state.wbH = this.state.wj | this.state.wbH;
        this.state.wbH = this.state.waH ^ this.state.wbH;
        this.state.wbD = this.state.wbH ^ this.state.wbD;
        // Only update of wO. It masks wbK, waL, waR and waP, which in turn produce the second
        // updates of wp, wL and wt, so those three must come after it.
        this.state.wO = this.state.wbD ^ this.state.wO;
        this.state.wbK = this.state.wO & ~this.state.wbK;
        this.state.wbK = this.state.wbG ^ this.state.wbK;
        // Second XOR update of wp. wbK, wbG and wbD that follow read the twice-updated wp.
        this.state.wp = this.state.wbK ^ this.state.wp;
        this.state.wbK = this.state.wp & ~this.state.wx;
        this.state.wbG = this.state.wF | this.state.wp;
        this.state.wbD = this.state.wp & this.state.wx;
        this.state.waL = this.state.wO & ~this.state.waL;
        this.state.waL = this.state.wcc ^ this.state.waL;
        this.state.waL = this.state.waL ^ this.state.wb;
        this.state.wcc = this.state.waL & this.state.wbl;
        this.state.waR = this.state.wO & ~this.state.waR;
        this.state.waR = this.state.wbd ^ this.state.waR;
        // Second XOR update of wL. Every read of wL after this step, starting with waR = wL & ~wf,
        // sees this new value.
        this.state.wL = this.state.waR ^ this.state.wL;
        this.state.waR = this.state.wL & ~this.state.wf;
        this.state.wbd = this.state.wf | this.state.wL;
        this.state.waP = this.state.wO & this.state.waP;
        this.state.waP = this.state.wcd ^ this.state.waP;
        // Second XOR update of wt. The two products with wB that follow read the new wt.
        this.state.wt = this.state.waP ^ this.state.wt;
        this.state.waP = this.state.wt & ~this.state.wB;
        this.state.wcd = this.state.wB | this.state.wt;
        this.state.wbm = this.state.wH & this.state.wbm;
        this.state.wbm = this.state.wbx ^ this.state.wbm;
        this.state.wbm = this.state.wj | this.state.wbm;
        this.state.wbm = this.state.wav ^ this.state.wbm;
        this.state.wbB = this.state.wbm ^ this.state.wbB;
        // Only update of wA. Most of the long block that follows builds products of wA with wI,
        // wag, wbF, wc and wQ.
        this.state.wA = this.state.wbB ^ this.state.wA;
        this.state.wbB = this.state.wA & ~this.state.wbj;
        this.state.wbB = this.state.wQ & this.state.wbB;
        this.state.wav = this.state.wA & ~this.state.wag;
        this.state.wav = this.state.wQ | this.state.wav;
        this.state.wbj = this.state.wbj ^ this.state.wA;
        this.state.wbB = this.state.wbj ^ this.state.wbB;
        this.state.wbx = this.state.wA & this.state.wI;
        this.state.wbx = this.state.wag ^ this.state.wbx;
        this.state.wbx = this.state.wQ & this.state.wbx;
        this.state.wbH = this.state.wA & ~this.state.waN;
        this.state.wbH = this.state.wbV ^ this.state.wbH;
        this.state.waH = this.state.wQ & this.state.wbH;
        this.state.waH = this.state.wbJ ^ this.state.waH;
        this.state.wbW = this.state.wA & this.state.wci;
        this.state.wbW = this.state.wI ^ this.state.wbW;
        this.state.wam = this.state.wbW ^ this.state.wam;
        this.state.wam = this.state.wY & this.state.wam;
        this.state.wbW = this.state.wbF | this.state.wA;
        this.state.war = this.state.wc | this.state.wbW;
        this.state.wbW = this.state.wc | this.state.wbW;
        this.state.wbW = this.state.wA ^ this.state.wbW;
        this.state.wby = this.state.wA & ~this.state.wI;
        this.state.wby = this.state.wbP ^ this.state.wby;
        this.state.wbk = this.state.wQ & this.state.wby;
        this.state.wby = this.state.wby & ~this.state.wQ;
        this.state.wau = this.state.wA & ~this.state.wbJ;
        this.state.wau = this.state.wag ^ this.state.wau;
        // waQ = wA & wbF starts the wbt, wbv and wbE paths. All three are masked by wbb, the value
        // wbb got from waD.
        this.state.waQ = this.state.wA & this.state.wbF;
        this.state.wbt = this.state.waQ & ~this.state.wI;
        this.state.wbt = this.state.wbo ^ this.state.wbt;
        this.state.wbt = this.state.wbt & ~this.state.wbb;
        this.state.wbv = this.state.waQ & ~this.state.wc;
        this.state.wbE = this.state.waQ ^ this.state.wc;
        this.state.wbE = this.state.wbE | this.state.wI;
        this.state.wbE = this.state.waQ ^ this.state.wbE;
        this.state.wbE = this.state.wbb | this.state.wbE;
        this.state.waT = this.state.wA & ~this.state.waN;
        this.state.waT = this.state.waN ^ this.state.waT;
        this.state.waT = this.state.waT & ~this.state.wQ;
        this.state.waT = this.state.wbH ^ this.state.waT;
        this.state.waB = this.state.waT ^ this.state.waB;
        // waT = wbF ^ wA is kept and reused several times below, in war, waI, wW and wbv, so no
        // step reuses waT as scratch before those reads.
        this.state.waT = this.state.wbF ^ this.state.wA;
        this.state.war = this.state.waT ^ this.state.war;
        this.state.wbH = this.state.wI & this.state.war;
        this.state.wbH = this.state.wbb | this.state.wbH;
        this.state.war = this.state.wI & ~this.state.war;
        this.state.waI = this.state.wc | this.state.waT;
        this.state.wW = this.state.waI | this.state.wI;
        this.state.wW = this.state.wbW ^ this.state.wW;
        this.state.wbE = this.state.wW ^ this.state.wbE;
        this.state.wbE = this.state.wk & this.state.wbE;
        this.state.waI = this.state.waI & ~this.state.wI;
        this.state.wW = this.state.wA & ~this.state.wbF;
        this.state.waS = this.state.wW ^ this.state.waS;
        this.state.waS = this.state.waS & ~this.state.wbb;
        this.state.wbW = this.state.wW ^ this.state.wc;
        this.state.wW = this.state.wA & ~this.state.wW;
        this.state.wW = this.state.wc | this.state.wW;
        this.state.wW = this.state.waQ ^ this.state.wW;
        this.state.wW = this.state.wI & ~this.state.wW;
        this.state.wW = this.state.waT ^ this.state.wW;
        this.state.wn = this.state.wA & this.state.waN;
        this.state.wn = this.state.waN ^ this.state.wn;
        this.state.wn = this.state.wQ & ~this.state.wn;
        this.state.wn = this.state.wbj ^ this.state.wn;
        this.state.wam = this.state.wn ^ this.state.wam;
        this.state.wn = this.state.wA & ~this.state.wI;
        this.state.wn = this.state.wag ^ this.state.wn;
        this.state.wby = this.state.wn ^ this.state.wby;
        this.state.wby = this.state.wY & ~this.state.wby;
        this.state.wbj = this.state.wQ & ~this.state.wn;
        this.state.wbj = this.state.wau ^ this.state.wbj;
        this.state.wbj = this.state.wY & this.state.wbj;
        this.state.wau = this.state.wA & ~this.state.wbP;
        this.state.wau = this.state.wbP ^ this.state.wau;
        this.state.wbU = this.state.wau ^ this.state.wbU;
        this.state.wbU = this.state.wY & ~this.state.wbU;
        this.state.wbU = this.state.waH ^ this.state.wbU;
        this.state.wbU = this.state.we | this.state.wbU;
        this.state.wau = this.state.wQ & ~this.state.wau;
        this.state.waH = this.state.wA & ~this.state.wbV;
        this.state.waH = this.state.wbP ^ this.state.waH;
        this.state.waH = this.state.wQ | this.state.waH;
        this.state.waH = this.state.wn ^ this.state.waH;
        this.state.wbj = this.state.waH ^ this.state.wbj;
        this.state.wbU = this.state.wbj ^ this.state.wbU;
        // Second XOR update of wh. The wbG that follows, and any later read of wh, sees this new
        // value.
        this.state.wh = this.state.wbU ^ this.state.wh;
        this.state.wbG = this.state.wh & this.state.wbG;
        this.state.wbU = this.state.wA & ~this.state.wI;
        this.state.wbU = this.state.wbJ ^ this.state.wbU;
        this.state.wbJ = this.state.wQ & ~this.state.wbU;
        this.state.wbJ = this.state.wbU ^ this.state.wbJ;
        this.state.wbU = this.state.wA & this.state.wag;
        this.state.wbU = this.state.wbP ^ this.state.wbU;
        this.state.wbP = this.state.wQ & this.state.wbU;
        this.state.wbP = this.state.wI ^ this.state.wbP;
        this.state.wbP = this.state.wY & this.state.wbP;
        this.state.wbP = this.state.wbx ^ this.state.wbP;
        this.state.wbP = this.state.we | this.state.wbP;
        this.state.wav = this.state.wbU ^ this.state.wav;
        this.state.wby = this.state.wav ^ this.state.wby;
        this.state.wbP = this.state.wby ^ this.state.wbP;
        // Only update of wv. The products that follow pair it with the latest wL, wf and waG.
        this.state.wv = this.state.wbP ^ this.state.wv;
        // wbP = wL & ~wv, and wby = wL & ~wbP, which equals wL & wv. With wL = 1 and wv = 1, wbP
        // is 0 and wby is 1.
        this.state.wbP = this.state.wL & ~this.state.wv;
        this.state.wby = this.state.wL & ~this.state.wbP;
        this.state.wbd = this.state.wbP ^ this.state.wbd;
        this.state.wbd = this.state.wbd & ~this.state.waG;
        this.state.wbd = this.state.wv ^ this.state.wbd;
        this.state.wav = this.state.wf | this.state.wbP;
        this.state.wav = this.state.wL ^ this.state.wav;
        this.state.wav = this.state.waG | this.state.wav;
        this.state.wbU = this.state.wf | this.state.wbP;
        this.state.wbx = this.state.wbP & ~this.state.wf;
        this.state.wbj = this.state.wv & ~this.state.wL;
        this.state.waH = this.state.wf | this.state.wbj;
        this.state.wn = this.state.wf | this.state.wbj;
        this.state.wn = this.state.wby ^ this.state.wn;
        this.state.wby = this.state.wL | this.state.wbj;
        this.state.waH = this.state.wby ^ this.state.waH;
        this.state.waH = this.state.waG | this.state.waH;
        this.state.wby = this.state.wby & ~this.state.wf;
        this.state.wby = this.state.wv ^ this.state.wby;
        this.state.waH = this.state.wby ^ this.state.waH;
        this.state.wbj = this.state.wbj & ~this.state.wf;
        this.state.wbj = this.state.wbP ^ this.state.wbj;
        this.state.wbg = this.state.wbj ^ this.state.wbg;
        this.state.wbj = this.state.wL | this.state.wv;
        this.state.waR = this.state.wbj ^ this.state.waR;
        this.state.wbj = this.state.waG & ~this.state.waR;
        this.state.wbj = this.state.wv ^ this.state.wbj;
        this.state.wav = this.state.waR ^ this.state.wav;
        this.state.waR = this.state.wv ^ this.state.wf;
        this.state.wbP = this.state.waR | this.state.waG;
        this.state.wbP = this.state.wbx ^ this.state.wbP;
        this.state.waR = this.state.waR | this.state.waG;
        this.state.waR = this.state.wn ^ this.state.waR;
        this.state.wn = this.state.wv ^ this.state.wL;
        this.state.wbU = this.state.wn ^ this.state.wbU;
        this.state.wbq = this.state.wbU ^ this.state.wbq;
        this.state.wbU = this.state.wA & this.state.wci;
        this.state.wau = this.state.wbU ^ this.state.wau;
        this.state.wau = this.state.wY & this.state.wau;
        this.state.wau = this.state.wbB ^ this.state.wau;
        this.state.wau = this.state.wau & ~this.state.we;
        this.state.wau = this.state.waB ^ this.state.wau;
        // Second XOR update of waf. The products with wP and wd that follow read this newer
        // version, and several coincide: wau and waB both hold waf & ~wP, while wbB, wbU and wby
        // all hold waf & wP.
        this.state.waf = this.state.wau ^ this.state.waf;
        this.state.wau = this.state.waf & ~this.state.wP;
        this.state.waB = this.state.waf & ~this.state.wP;
        this.state.wbB = this.state.waf & this.state.wP;
        this.state.wbU = this.state.waf & this.state.wP;
        this.state.wn = this.state.waf & this.state.wd;
        this.state.wbx = this.state.wP ^ this.state.waf;
        this.state.wbx = this.state.wd & this.state.wbx;
        this.state.wby = this.state.waf & this.state.wP;
        this.state.wci = this.state.wA & this.state.wci;
        this.state.wci = this.state.wbV ^ this.state.wci;
        this.state.wbk = this.state.wci ^ this.state.wbk;
        this.state.wbk = this.state.wY & ~this.state.wbk;
        this.state.wbk = this.state.wbJ ^ this.state.wbk;
        this.state.wbk = this.state.wbk & ~this.state.we;
        this.state.wbk = this.state.wam ^ this.state.wbk;
        // Only update of wV, the last result of the block built from wci, wY, wbJ and we.
        this.state.wV = this.state.wbk ^ this.state.wV;
        // wbk = wbF & ~wA, and wam = wbk | wA reduces to wbF | wA. The chain then clears the lanes
        // where wc or wI is 1 before mixing with wbv and masking by wk.
        this.state.wbk = this.state.wbF & ~this.state.wA;
        this.state.wam = this.state.wbk | this.state.wA;
        this.state.wbJ = this.state.wam & ~this.state.wc;
        this.state.wbJ = this.state.wbF ^ this.state.wbJ;
        this.state.waI = this.state.wbJ ^ this.state.waI;
        this.state.wbH = this.state.waI ^ this.state.wbH;
        this.state.wbE = this.state.wbH ^ this.state.wbE;
        this.state.wbE = this.state.wbE ^ this.state.wz;
        this.state.wbH = this.state.wbl | this.state.wbE;
        this.state.waI = this.state.wbE & ~this.state.wbl;
        this.state.wci = this.state.wbl | this.state.wbE;
        this.state.wbV = this.state.wbE & ~this.state.wbl;
        this.state.war = this.state.wbJ ^ this.state.war;
        this.state.wam = this.state.wam & ~this.state.wc;
        this.state.wam = this.state.wam & ~this.state.wI;
        this.state.wam = this.state.wbv ^ this.state.wam;
        this.state.wam = this.state.wk & ~this.state.wam;
        this.state.wbL = this.state.wbk ^ this.state.wbL;
        this.state.wbL = this.state.wbL | this.state.wI;
        this.state.wbL = this.state.wc ^ this.state.wbL;
        this.state.wbL = this.state.wbb | this.state.wbL;
        this.state.wbv = this.state.wc | this.state.wbk;
        this.state.wbv = this.state.wbF ^ this.state.wbv;
        this.state.waN = this.state.wI & this.state.wbv;
        this.state.waN = this.state.wbW ^ this.state.waN;
        this.state.waN = this.state.waN & ~this.state.wbb;
        this.state.waN = this.state.wW ^ this.state.waN;
        this.state.wbv = this.state.wbv & ~this.state.wI;
        this.state.wbv = this.state.waT ^ this.state.wbv;
        this.state.wbL = this.state.wbv ^ this.state.wbL;
        this.state.wbv = this.state.wbk & ~this.state.wc;
        this.state.wbv = this.state.wbk ^ this.state.wbv;
        this.state.wbv = this.state.wI & this.state.wbv;
        this.state.wbv = this.state.wbo ^ this.state.wbv;
        this.state.wbt = this.state.wbv ^ this.state.wbt;
        this.state.wbt = this.state.wk & ~this.state.wbt;
        this.state.wbt = this.state.waN ^ this.state.wbt;
        // Only update of wN. The products of wN and wF that follow, and the final wap, are not
        // read again inside this method and stay in the state after it returns.
        this.state.wN = this.state.wbt ^ this.state.wN;
        this.state.wbt = this.state.wN & ~this.state.wF;
        this.state.waN = this.state.wF ^ this.state.wN;
        this.state.wbv = this.state.wN & ~this.state.wF;
        this.state.wbo = this.state.wN & this.state.wF;
        this.state.wW = this.state.wN & this.state.wF;
        this.state.wap = this.state.wc | this.state.wbk;
        this.state.wap = this.state.waT ^ this.state.wap;
    }
}
