/*
 * Extracts resultStatus from a raw payment result; null input, or input with no matching part,
 * leaves it null.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 支付宝支付结果，如 resultStatus={9000};memo={};result={...}
 */
public class PayResult {
	private String resultStatus;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus={")) {
				// For the part resultStatus={9000} this takes the text after the prefix up to the
				// last }, giving 9000; the part must contain a } for substring to succeed, and a
				// later matching part overwrites an earlier one.
				resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf("}"));
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
