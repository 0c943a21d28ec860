/*
 * Signs a member of the referral data set in and reads their spread.ws state. Every call sends the
 * same paging, first page of 20, with only the member id changing.
 */
package testsupport;

import com.google.gson.JsonObject;

/**
 * Test helper for the referral (spread) screens: a member of data/spread.json (101 the
 * promoter with a team, 107 a promoter with a bound account, 108 not yet a promoter) signed in,
 * and the spread.ws state of a member.
 */
public final class Spread {

    public static final String PROMOTER = "101";

    private Spread() {
    }

    public static void login(String memberId) throws Exception {
        Accounts.app();
        Accounts.info().updateUserId(memberId);
    }

    public static JsonObject call(String method, String memberId) {
        // Only the first 20 rows come back for list methods.
        return Shop.call("spread", method, "{\"memberId\":\"" + memberId + "\",\"currPage\":1,\"pageSize\":20}");
    }

    /** The member's points balance as the server keeps it. */
    public static int points(String memberId) {
        // A reply without "points" makes getAsInt fail with a NullPointerException.
        return call("getMyPointDetail", memberId).get("points").getAsInt();
    }
}
