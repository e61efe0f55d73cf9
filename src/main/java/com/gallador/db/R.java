package com.gallador.db;

public final class R {
	
	private R(){}
	
	public static final class string{
		public static final int database_name = 0x7f1100b0;
		public static final int app_name = 0x7f110063;

		private string(){}
	}
	
	public static final class integer{
		public static final int database_version = 0x7f0a0006;

		private integer(){}
	}
}
