#!/usr/bin/env bash
# Stops the ejabberd that stubs/ejabberd/start.sh started; returns at once if none runs.
set -euo pipefail
ejabberdctl status >/dev/null 2>&1 || exit 0
ejabberdctl stop >/dev/null
ejabberdctl stopped >/dev/null
