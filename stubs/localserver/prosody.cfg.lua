-- Configuration of the app's chat server: Prosody, the XMPP server from Debian's packages
-- (apt-get install prosody), on loopback only. XmppService.startXmppServer() fills in ${port},
-- ${data} (a fresh data folder) and ${domain}, writes it beside the data and starts
-- "prosody --config <file> -F". Plain c2s without TLS (the app's Smack 4.1 client uses
-- SecurityMode.ifpossible); in-band registration for the local server's userRegister;
-- mod_offline keeps messages for users who are not online; mod_carbons hands the local server's
-- service sessions what their accounts send from other clients.
run_as_root = true
daemonize = false
pidfile = "${data}/prosody.pid"
data_path = "${data}"
interfaces = { "127.0.0.1" }
c2s_ports = { ${port} }
modules_enabled = { "roster"; "saslauth"; "disco"; "register"; "ping"; "carbons" }
modules_disabled = { "s2s" }
allow_registration = true
min_seconds_between_registrations = 0
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_hashed"
storage = "internal"
log = { { levels = { min = "warn" }, to = "file", filename = "${data}/prosody.log" } }
VirtualHost "${domain}"
