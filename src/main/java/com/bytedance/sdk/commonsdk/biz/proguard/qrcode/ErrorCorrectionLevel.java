/*
 * Maps QR error-correction levels to their two-bit values and back.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.qrcode;

public enum ErrorCorrectionLevel {

  L(0x01),

  M(0x00),

  Q(0x03),

  H(0x02);

  private final int bits;

  ErrorCorrectionLevel(int bits) {
    this.bits = bits;
  }

  /**
   * Indexed by bits, so forBits(1) returns L, whose getBits() is 1. Values outside 0..3 throw.
   */
  private static final ErrorCorrectionLevel[] BY_BITS = {
      M, L, H, Q
  };

  public static ErrorCorrectionLevel forBits(int bits) {
    if (bits < 0 || bits >= BY_BITS.length) {
      throw new IllegalArgumentException();
    }
    return BY_BITS[bits];
  }

  public int getBits() {
    return bits;
  }
}
