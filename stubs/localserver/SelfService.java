/*
 * Part of the local stand-in server (see LocalServer.java): the seed data of the Self blocks of
 * the bundled pages 200/201 (free/self), data/self.json. Their cms.ws methods are CoreService's:
 *  - getContainerInfo / getActiveIdWithDynamicId {dynamicId}: the container tile "self1" (type 19);
 *  - getDynamicGallery {sourceId "selfBanner"}: the carousel (5034);
 *  - getDynamicHeadline {sourceId "selfHeadline"}: the headline ticker (5035); the rows' ids are
 *    spelt "dynamincId", as the app reads them.
 */
package localserver;

final class SelfService {

    private SelfService() {
    }

    static void register() {
        Store.load("self");
    }
}
