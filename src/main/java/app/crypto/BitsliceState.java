/*
 * Holds a fixed set of int words and has no methods, so the code using it can keep every
 * intermediate word in fields of one object instead of in locals. Callers create an instance,
 * write the words they need and read results back by field name; what each word means lies
 * entirely in that calling code. The class is final and package-private, so only code in
 * app.crypto can create an instance and nothing can subclass it.
 */
package app.crypto;

/**
 * Plain holder of the words the bitslice classes of this package read and write; each word is one
 * int, every bit of it one lane.
 */
final class BitsliceState {

    /**
     * Every field is package-private and starts at zero, because Java zero-initializes int fields.
     * Nothing here resets them, so a reused instance keeps the values last written.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA;
    int aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV;
    int aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar;
    int as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL;
    int bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg;
    int bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, ca;
    /**
     * A Java int has 32 bits, so each word carries 32 independent lanes, and one AND of two words
     * computes 32 one-bit ANDs at once.
     */
    int cb, cc, cd, ce, cf, cg, d, f, g, h, j, k, l, n, o, p, r, s, t, u, v, w0, w1, w2, w3;
    /**
     * w0 through w170 form an unbroken series, as do x0 through x188 further down.
     */
    int w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w20, w21;
    int w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38;
    int w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55;
    int w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72;
    int w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89;
    int w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105;
    int w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119;
    int w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133;
    int w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147;
    int w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161;
    /**
     * The words are separate fields, not array slots, so each read or write is a direct field
     * access with no index and no bounds check.
     */
    int w162, w163, w164, w165, w166, w167, w168, w169, w170, wA, wB, wC, wD, wF, wG, wH, wI;
    int wJ, wK, wL, wM, wN, wO, wP, wQ, wS, wT, wV, wW, wX, wY, wa, waA, waB, waC, waD, waE;
    int waG, waH, waI, waJ, waK, waL, waN, waO, waP, waQ, waR, waS, waT, waU, waV, waW, waX;
    int waY, waZ, waa, wab, wac, wae, waf, wag, wah, wai, waj, wak, wal, wam, wan, wao, wap;
    int waq, war, was, wat, wau, wav, waw, wax, way, waz, wb, wbA, wbB, wbC, wbD, wbE, wbF;
    int wbG, wbH, wbI, wbJ, wbK, wbL, wbM, wbN, wbO, wbP, wbQ, wbR, wbT, wbU, wbV, wbW, wbX;
    int wbY, wbZ, wba, wbb, wbc, wbd, wbe, wbg, wbh, wbi, wbj, wbk, wbl, wbm, wbn, wbo, wbp;
    int wbq, wbr, wbs, wbt, wbu, wbv, wbw, wbx, wby, wbz, wc, wcb, wcc, wcd, wce, wcf, wcg;
    /**
     * The wire-numbered words are not an unbroken series (wire8 is followed by wire10), so their
     * numbers cannot be used as indices 0 to n.
     */
    int wch, wci, wd, we, wf, wg, wh, wi, wire0, wire1, wire2, wire3, wire4, wire5, wire6;
    int wire7, wire8, wire10, wire11, wire12, wire13, wire14, wire15, wire17, wire18, wire19;
    int wire20, wire21, wire23, wire24, wire26, wire27, wire28, wire29, wire30, wire31, wire33;
    int wire34, wire35, wire36, wire37, wire38, wire39, wire40, wire41, wire42, wire43, wire44;
    int wire45, wire47, wire48, wire49, wire50, wire51, wire52, wire53, wire55, wire56, wire57;
    int wire58, wire60, wire63, wire64, wire65, wire66, wire67, wire68, wire69, wire70, wire71;
    int wire72, wire73, wire74, wire76, wire78, wire81, wire82, wire83, wire84, wire85, wire86;
    int wire87, wire88, wire89, wire90, wire91, wire92, wire93, wire94, wire95, wire96, wire97;
    int wire98, wire99, wire100, wire101, wire102, wire104, wire105, wire108, wire109, wire110;
    int wire111, wire112, wire113, wire114, wire115, wire117, wire118, wire119, wire121, wire122;
    int wire123, wire124, wire125, wire126, wire127, wire128, wire130, wire131, wire132, wire133;
    int wire134, wire135, wire136, wire137, wire138, wire139, wire140, wire141, wire142, wire143;
    int wire144, wire146, wire147, wire148, wire149, wire150, wire151, wire153, wire154, wire155;
    int wire156, wire157, wire158, wire160, wire161, wire162, wire163, wire164, wire165, wire166;
    int wire167, wire168, wire171, wire172, wire173, wire174, wire175, wire176, wire177, wire178;
    int wire179, wire180, wire181, wire182, wire183, wire184, wire185, wire186, wire187, wj;
    /**
     * Names of one or two letters carry no numbering, so each of those words is reached only by
     * its exact name.
     */
    int wk, wl, wn, wo, wp, wq, wr, ws, wt, wu, wv, ww, wx, wy, wz, x, x0, x1, x2, x3, x4;
    int x5, x6, x7, x8, x9, x10, x11, x12, x13, x14, x15, x16, x17, x18, x19, x20, x21, x22;
    int x23, x24, x25, x26, x27, x28, x29, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39;
    int x40, x41, x42, x43, x44, x45, x46, x47, x48, x49, x50, x51, x52, x53, x54, x55, x56;
    int x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67, x68, x69, x70, x71, x72, x73;
    int x74, x75, x76, x77, x78, x79, x80, x81, x82, x83, x84, x85, x86, x87, x88, x89, x90;
    int x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102, x103, x104, x105, x106;
    int x107, x108, x109, x110, x111, x112, x113, x114, x115, x116, x117, x118, x119, x120;
    int x121, x122, x123, x124, x125, x126, x127, x128, x129, x130, x131, x132, x133, x134;
    int x135, x136, x137, x138, x139, x140, x141, x142, x143, x144, x145, x146, x147, x148;
    int x149, x150, x151, x152, x153, x154, x155, x156, x157, x158, x159, x160, x161, x162;
    int x163, x164, x165, x166, x167, x168, x169, x170, x171, x172, x173, x174, x175, x176;
    /**
     * Because these are instance fields rather than locals, their values live with the object and
     * survive between calls that share the same instance.
     */
    int x177, x178, x179, x180, x181, x182, x183, x184, x185, x186, x187, x188, y, z;
}
