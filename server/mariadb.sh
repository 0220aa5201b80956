#!/usr/bin/env bash
# Starts and stops the MariaDB server of the database tests (Debian package mariadb-server; no systemd needed).
# Data, socket, pid file and log live under $BUILD_DIR/mariadb; it listens on 127.0.0.1:$DB_PORT only. The first
# start creates the data folder, the user the tests and the server's data sources log in as (vcc, password vcc) and the
# server's main database vcc with the schema src/main/resources/db/vcc.sql.
#   server/mariadb.sh start
#   server/mariadb.sh stop
# Settings (environment): BUILD_DIR (default target), DB_PORT (default 33306).
set -euo pipefail
cd "$(dirname "$0")/.."
DIR=$(pwd)/${BUILD_DIR:-target}/mariadb
DB_PORT=${DB_PORT:-33306}
SOCK=$DIR/mariadb.sock
ME=$(id -un)

case "${1:-}" in
  start)
    mkdir -p "$DIR"
    if [ ! -d "$DIR/data/mysql" ]; then
      mariadb-install-db --no-defaults --user="$ME" --datadir="$DIR/data" > "$DIR/install.log" 2>&1
    fi
    mariadbd --no-defaults --user="$ME" --datadir="$DIR/data" --socket="$SOCK" --port="$DB_PORT" \
      --bind-address=127.0.0.1 --skip-name-resolve --pid-file="$DIR/mariadbd.pid" --log-error="$DIR/mariadbd.log" \
      > "$DIR/mariadbd.out" 2>&1 &
    for _ in $(seq 1 60); do
      if mariadb-admin --no-defaults --socket="$SOCK" -u "$ME" ping >/dev/null 2>&1; then
        mariadb --no-defaults --socket="$SOCK" -u "$ME" -e \
          "CREATE USER IF NOT EXISTS 'vcc'@'127.0.0.1' IDENTIFIED BY 'vcc'; GRANT ALL ON *.* TO 'vcc'@'127.0.0.1'"
        if mariadb --no-defaults --socket="$SOCK" -u "$ME" -e "CREATE DATABASE vcc" 2>/dev/null; then
          mariadb --no-defaults --socket="$SOCK" -u "$ME" vcc < src/main/resources/db/vcc.sql
        fi
        echo "MariaDB started on 127.0.0.1:$DB_PORT"; exit 0
      fi
      sleep 1
    done
    echo "MariaDB did not start; see $DIR/mariadbd.log"; exit 1;;
  stop)
    mariadb-admin --no-defaults --socket="$SOCK" -u "$ME" shutdown >/dev/null 2>&1 || true;;
  *) echo "usage: $0 start|stop"; exit 2;;
esac
