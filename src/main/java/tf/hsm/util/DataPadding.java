/*
 * Pads data up to a whole number of blocks and removes that padding again, with one static encode
 * and decode pair per scheme: none, a four-digit ASCII length prefix with zero-digit fill, zero
 * bytes, a 0x80 marker then zeros, and bytes that each hold the pad length. Every encode except
 * the no-padding one adds at least one byte, so input that is already a block multiple gains a
 * full extra block. The decoders take no block size and read the padding back from the data alone.
 */
package tf.hsm.util;

public final class DataPadding {
	
	private DataPadding() {
	}
	
	/**
	 * Returns the same array unchanged, which lets callers pick a scheme without a special case.
	 */
	public static byte[] encodeWithNoPadding(byte[] data) {
		return data;
	}
	
	public static byte[] decodeWithNoPadding(byte[] data) {
		return data;
	}
	
	/**
	 * With 5 data bytes and block size 8, (4+5) % 8 is 1, so len is 9+8-1 = 16: "0005", the 5
	 * bytes, then 7 ASCII '0' characters.
	 */
	public static byte[] encodeWithLV0(byte[] data, int blockSize) {
		Checker.checkNotNull(data, "data must not be null.");
		Checker.checkArgument(blockSize > 0, "block size must be more than zero.");
		// The length is written as four digits, so longer data cannot be encoded.
		Checker.checkArgument(data.length <= 9999, "data length must not be more than 9999.");
		// add 0 to last block
		int len = 4 + data.length + blockSize - (4 + data.length) % blockSize;
		// The appended zero digits always reach past len, so the cut below keeps only whole
		// blocks.
		ByteBuffer buffer = new ByteBuffer("%04d", data.length).append(data).
				append("%0" + blockSize + "d", 0);
		return buffer.subBytesToIndex(len);
	}
	
	/**
	 * Reads the four-digit prefix and returns only that many bytes after it, so any fill is
	 * ignored whatever its content.
	 */
	public static byte[] decodeWithLV0(byte[] data) {
		ByteBuffer buffer = new ByteBuffer(data);
		int len = buffer.subInteger(0, 4);
		return buffer.subBytes(4, 4 + len);
	}
	
	public static byte[] encodeWith0x00(byte[] data, int blockSize) {
		Checker.checkNotNull(data, "data must not be null.");
		Checker.checkArgument(blockSize > 0, "block size must be more than zero.");
		// With 8 bytes and block size 8 this gives 16, a full block of zeros.
		int len = data.length + blockSize - data.length % blockSize;
		byte[] buffer = new byte[len];
		System.arraycopy(data, 0, buffer, 0, data.length);
		for (int i = buffer.length - 1; i >= data.length; i--) {
			buffer[i] = 0;
		}
		return buffer;
	}
	
	/**
	 * Removes every trailing zero byte, so zero bytes at the end of the data itself are removed
	 * along with the fill.
	 */
	public static byte[] decodeWith0x00(byte[] data) {
		int counts = 0;
		for (int i = data.length - 1; i >= 0; i--) {
			if (data[i] == 0) {
				counts ++;
			} else {
				break;
			}
		}
		int len = data.length - counts;
		byte[] buffer = new byte[len];
		System.arraycopy(data, 0, buffer, 0, len);
		return buffer;
	}
	
	public static byte[] encodeWith0x80(byte[] data, int blockSize) {
		Checker.checkNotNull(data, "data must not be null.");
		Checker.checkArgument(blockSize > 0, "block size must be more than zero.");
		int len = data.length + blockSize - data.length % blockSize;
		byte[] buffer = new byte[len];
		System.arraycopy(data, 0, buffer, 0, data.length);
		// This index always fits, because len is greater than data.length by at least one.
		buffer[data.length] = (byte) 0x80;
		for (int i = data.length + 1; i < len; i++) {
			buffer[i] = 0;
		}
		return buffer;
	}
	
	public static byte[] decodeWith0x80(byte[] data) {
		// starts at 1 to also drop the 0x80 marker; a signed byte never equals 0x80
		int counts = 1;
		for (int i = data.length - 1; i >= 0; i--) {
			if (data[i] == 0 || data[i] == 0x80) {
				counts ++;
			} else {
				break;
			}
		}
		int len = data.length - counts;
		byte[] buffer = new byte[len];
		System.arraycopy(data, 0, buffer, 0, len);
		return buffer;
	}
	
	public static byte[] encodeWithPKCS5(byte[] data, int blockSize) {
		Checker.checkNotNull(data, "data must not be null.");
		Checker.checkArgument(blockSize > 0, "block size must be more than zero.");
		// plen lies between 1 and blockSize, so 13 bytes with block size 8 get three bytes of
		// value 3, and 16 bytes get eight bytes of value 8.
		int plen = blockSize - data.length % blockSize;
		int len = data.length + plen;
		byte[] buffer = new byte[len];
		System.arraycopy(data, 0, buffer, 0, data.length);
		for (int i = data.length; i < len; i++) {
			buffer[i] = (byte) plen;
		}
		return buffer;
	}
	
	public static byte[] decodeWithPKCS5(byte[] data) {
		// The last byte gives the number of bytes to drop from the end.
		int len = data[data.length - 1];
		byte[] buffer = new byte[data.length - len];
		System.arraycopy(data, 0, buffer, 0, data.length - len);
		return buffer;
	}
	
}
