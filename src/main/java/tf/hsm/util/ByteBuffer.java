/*
 * Holds a byte array that grows by copying: each append builds a new array of the old length plus
 * the added length and swaps it into the one field, so arrays handed out earlier by toBytes keep
 * their old contents. Text and formatted values become bytes through the platform default charset,
 * and integers are appended as four big-endian bytes. Reads copy index ranges out, and subInteger
 * reads a range of ASCII digits back as a number.
 */
package tf.hsm.util;

/**
 * 可以动态追加字节流的容器
 *
 *
 */
public final class ByteBuffer {
	
	private byte[] bytes;
	
	/**
	 * Starting from an empty array lets append and length work before any data is added.
	 */
	public ByteBuffer() {
		bytes = new byte[0];
	}
	
	public ByteBuffer(byte[] bytes) {
		this.bytes = Checker.checkNotNull(bytes);
	}
	
	public ByteBuffer(Object obj) {
		Checker.checkNotNull(obj);
		bytes = String.valueOf(obj).getBytes();
	}
	
	public ByteBuffer(String format, Object ... args) {
		Checker.checkNotNull(format);
		bytes = String.format(format, args).getBytes();
	}
	
	/**
	 * Old bytes go first and the new ones after, so 3 bytes plus 2 bytes gives a 5-byte array.
	 */
	public synchronized ByteBuffer append(byte[] bytes) {
		Checker.checkNotNull(bytes);
		byte[] newbytes = new byte[bytes.length + this.bytes.length];
		System.arraycopy(this.bytes, 0, newbytes, 0, this.bytes.length);
		System.arraycopy(bytes, 0, newbytes, this.bytes.length, bytes.length);
		this.bytes = newbytes;
		return this;
	}
	
	public ByteBuffer append(Object obj) {
		Checker.checkNotNull(obj);
		return append(String.valueOf(obj).getBytes());
	}
	
	/**
	 * Big-endian order, so 0x01020304 appends 01 02 03 04. The first byte needs no mask because
	 * the cast keeps only the low 8 bits.
	 */
	public ByteBuffer appendWithInteger(int integer) {
		byte[] res = new byte[4];
		res[0] = (byte) (integer >>> 24);
		res[1] = (byte) (integer >>> 16 & 0xFF);
		res[2] = (byte) (integer >>> 8 & 0xFF);
		res[3] = (byte) (integer & 0xFF);
		return append(res);
	}
	
	public ByteBuffer append(String format, Object ... args) {
		Checker.checkNotNull(format);
		return append(String.format(format, args).getBytes());
	}
	
	/**
	 * Returns a new copy of the range from beginIndex up to but not including endIndex, so (4, 8)
	 * on 10 bytes gives 4 bytes.
	 */
	public synchronized byte[] subBytes(int beginIndex, int endIndex) {
		Checker.checkArgument(beginIndex <= bytes.length && endIndex <= bytes.length,
				"out of index[beginIndex=%d, endIndex=%d]", beginIndex, endIndex);
		if (beginIndex == endIndex)
			return new byte[0];
		byte[] bytes = new byte[endIndex - beginIndex];
		System.arraycopy(this.bytes, beginIndex, bytes, 0, endIndex - beginIndex);
		return bytes;
	}
	
	/**
	 * The bytes are read as default-charset text and parsed as decimal, so "0012" gives 12.
	 */
	public int subInteger(int beginIndex, int endIndex) {
		byte[] len = subBytes(beginIndex, endIndex);
		return Integer.parseInt(new String(len));
	}
	
	public byte[] subBytesToIndex(int index) {
		return subBytes(0, index);
	}
	
	public byte[] subBytesFromIndex(int index) {
		return subBytes(index, bytes.length);
	}
	
	public synchronized int length() {
		return bytes.length;
	}
	
	/**
	 * Hands out the internal array itself, so writes through it change this buffer until the next
	 * append replaces the field.
	 */
	public synchronized byte[] toBytes() {
		return bytes;
	}
	
}
