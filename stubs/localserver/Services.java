/*
 * Part of the local stand-in server (see LocalServer.java): the registration file.
 *
 * How an area adds its server methods (one file of its own, one line here):
 *  1. Write stubs/localserver/<Area>Service.java (package localserver) with
 *       static void register() {
 *           Store.load("<area>");                              // stubs/localserver/data/<area>.json
 *           LocalServer.ws("cms", "getProductGroupInfo_new", r -> ...);  // /v2.0/cms.ws, method
 *           LocalServer.http("apliay_sign.action", r -> ...);  // plain URL, by its last path part
 *       }
 *     A method gets a Req (r.json = the request's json, r.str/num/page/pageReply, r.files) and
 *     returns a String or anything Gson writes (Req.ok("...") plus keys, Req.fail("...")).
 *     An exception (missing key, bad json) answers retFlag "0" with retMsg. Each method is
 *     registered once: a second registration of the same name stops the server at start (grep
 *     the other *Service.java files first; extend the one that is there).
 *  2. Seed data: stubs/localserver/data/<area>.json = {"collection": [ {...}, ... ], ...};
 *     read and change it with Store.list / where / find / newId. "${server}" in a value becomes
 *     the server's base URL (e.g. "${server}/files/img/red.png" for RemoteImageView; files come
 *     from stubs/localserver/files/). Store.saveUpload(name, bytes) keeps an upload, giving its URL.
 *  3. Add the line "<Area>Service.register();" below.
 * Lists page with r.pageReply(items, "listKey") (currPage/pageSize, total in "count"); a failure
 * returns Req.fail("retMsg") (retFlag "0"); payment sign and order-state URLs answer as the
 * server side of an unpaid order.
 */
package localserver;

final class Services {

    private Services() {
    }

    static void registerAll() {
        CoreService.register();
        SelfService.register();
        DynService.register();
        PersionService.register();
        XmppService.register();
        BuyService.register();
        TiebaService.register();
        FunService.register();
        HotelService.register();
        InfoService.register();
        SpreadService.register();
        PayReadService.register();
        LiveService.register();
    }
}
