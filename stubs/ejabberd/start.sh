#!/usr/bin/env bash
# Starts the chat's XMPP server on this machine: ejabberd from Debian's packages (installed if
# missing) with stubs/ejabberd/ejabberd.yml, in the background, listening on 127.0.0.1:5222.
# Returns once `ejabberdctl status` answers; returns at once if it already runs. Run as root.
set -euo pipefail
cd "$(dirname "$0")"
RUN=${EJABBERD_RUN:-/tmp/lavevent-ejabberd}
if ! command -v ejabberdctl >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq ejabberd
fi
export ERL_EPMD_ADDRESS=127.0.0.1
if ejabberdctl status >/dev/null 2>&1; then
  pgrep -f -- "-mnesia dir \"$RUN/spool\"" >/dev/null && exit 0
  # Another configuration runs (the package's own start, where services may start): stop it.
  ejabberdctl stop >/dev/null
  ejabberdctl stopped >/dev/null
fi
mkdir -p "$RUN/spool" "$RUN/logs"
cp ejabberd.yml "$RUN/ejabberd.yml"
# In place of Debian's /etc/default/ejabberd: this config, own dirs, Erlang's ports on loopback.
cat >"$RUN/ejabberdctl.cfg" <<CFG
EJABBERD_CONFIG_PATH=$RUN/ejabberd.yml
SPOOL_DIR=$RUN/spool
LOGS_DIR=$RUN/logs
EJABBERD_PID_PATH=$RUN/ejabberd.pid
INET_DIST_INTERFACE=127.0.0.1
CFG
chown -R ejabberd:ejabberd "$RUN"
# ejabberdctl runs the node as the ejabberd user, as node ejabberd@localhost.
ejabberdctl --ctl-config "$RUN/ejabberdctl.cfg" start
for _ in $(seq 60); do
  ejabberdctl status >/dev/null 2>&1 && exit 0
  sleep 1
done
echo "ejabberd did not start: see $RUN/logs/ejabberd.log" >&2
exit 1
