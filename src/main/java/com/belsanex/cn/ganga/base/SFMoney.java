/*
 * Immutable money amount kept in fen as a BigDecimal. multiply returns a new object, and yuan is
 * derived only when asked for.
 */
package com.belsanex.cn.ganga.base;

import java.math.BigDecimal;

/**
 * 人民币金额，以分保存
 */
public class SFMoney {

	private static final BigDecimal FEN_PER_YUAN = new BigDecimal(100);

	private final BigDecimal fen;

	private SFMoney(BigDecimal fen) {
		this.fen = fen;
	}

	public static SFMoney createFromRMBFen(BigDecimal fen) {
		return new SFMoney(fen);
	}

	public SFMoney multiply(BigDecimal count) {
		return new SFMoney(fen.multiply(count));
	}

	public BigDecimal valueOfRMBYuan() {
		// Division by 100 is always exact. For example, 1999 fen gives 19.99 yuan and 600 fen
		// gives 6.
		return fen.divide(FEN_PER_YUAN);
	}
}
