/*
 * Holds resource identifier constants: a Styleable array of four ids and several empty nested
 * holder types. Every nested class has a private constructor, so none of these types can be
 * instantiated.
 */
package app.attr;

public final class Attributes {
	private Attributes(){}
	public static final class Styleable {
		private Styleable(){}
		public static final int[] ids = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, };
	}
	public static final class ResourceTypeE {
		private ResourceTypeE(){}
	}
	public static final class ResourceTypeD {
		private ResourceTypeD(){}
	}
	public static final class ResourceTypeC {
		private ResourceTypeC(){}
	}
	public static final class ResourceTypeB {
		private ResourceTypeB(){}
	}
	public static final class ResourceTypeA {
		private ResourceTypeA(){}
	}
	public static final class ResourceTypeG {
		private ResourceTypeG(){}
	}
	public static final class ResourceTypeF {
		private ResourceTypeF(){}
	}
}
