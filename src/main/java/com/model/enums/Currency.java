/*
 * Lists supported currencies, each with a display symbol and a description.
 */
package com.model.enums;

public enum Currency {
	GBP("£", "Pounds sterling"),
	EUR("€", "Euro"),
	USD("$", "US dollar"),
    SAR("SR", "Saudi Riyal");

	private final String description;
	private final String symbol;

	Currency(String symbol, String description) {
		this.description = description;
		this.symbol = symbol;
	}

	public String getDescription () {
		return description;
	}

	public String getSymbol() {
		return symbol;
	}

	/**
	 * True only for an exact, case-sensitive constant name: "EUR" passes, while "eur", "" and null
	 * fail, because valueOf throws for any other input.
	 */
	public static boolean valid(String str) {
		if(str == null || str.isEmpty()) {
			return false;
		}

		try {
			valueOf(str);
		} catch(Exception e) {
			return false;
		}

		return true;
	}
}
