#!/usr/bin/env bash
# Starts and stops the application server that hosts the project's war: WildFly 26.1.3.Final, configuration
# standalone-full, taken from Maven Central and unpacked under target/. The project's settings (server/setup.cli with
# the MariaDB JDBC driver, users of server/users.properties) are applied once, when it is unpacked. The data sources
# reach the MariaDB of server/mariadb.sh on 127.0.0.1:$DB_PORT (default 33306), read when the server starts.
#   server/wildfly.sh start   unpack if needed, start, deploy target/syratec-cc-*.war, wait until it is deployed
#   server/wildfly.sh stop
# Settings (environment): BUILD_DIR, the build folder holding the war (default target); PORT_OFFSET, added to every
# port of the server (default 0: http 8080, https 8443, management 9990).
set -euo pipefail
cd "$(dirname "$0")/.."
WF_VERSION=26.1.3.Final
MARIADB_JDBC_VERSION=3.5.3
BUILD_DIR=${BUILD_DIR:-target}
PORT_OFFSET=${PORT_OFFSET:-0}
WF_HOME=$BUILD_DIR/wildfly-$WF_VERSION
LOG=$BUILD_DIR/wildfly.log

unpack() {
  mvn -B -q dependency:unpack -Dartifact=org.wildfly:wildfly-dist:$WF_VERSION:zip -DoutputDirectory="$BUILD_DIR" \
    -Dmdep.overWriteReleases=true
  mvn -B -q dependency:copy -Dartifact=org.mariadb.jdbc:mariadb-java-client:$MARIADB_JDBC_VERSION -DoutputDirectory="$BUILD_DIR"
  "$WF_HOME/bin/jboss-cli.sh" -Dmariadb.jar="$BUILD_DIR/mariadb-java-client-$MARIADB_JDBC_VERSION.jar" --file=server/setup.cli >/dev/null
  while IFS=: read -r user password groups; do
    case "$user" in ''|\#*) continue;; esac
    "$WF_HOME/bin/add-user.sh" -a -s -u "$user" -p "$password" -g "$groups"
  done < server/users.properties
}

case "${1:-}" in
  start)
    [ -d "$WF_HOME" ] || unpack
    war=$(ls "$BUILD_DIR"/syratec-cc-*.war)
    rm -f "$WF_HOME"/standalone/deployments/ROOT.war*
    # the stand-in of the core's application that VccDeployerEJB deploys (exploded: the scanner leaves it alone)
    rm -rf "$WF_HOME/standalone/deployments/vcc-united-services.ear"
    cp -r stubs/vcc-united-services.ear "$WF_HOME/standalone/deployments/"
    rm -f "$LOG"
    # read-only configuration: what the war deploys through the management API is gone at the next start.
    # jboss.management.native.port: the management port JBossEAPServer (032) connects to
    "$WF_HOME/bin/standalone.sh" --read-only-server-config=standalone-full.xml \
      -Djboss.socket.binding.port-offset="$PORT_OFFSET" -Djboss.management.native.port=$((9990 + PORT_OFFSET)) > "$LOG" 2>&1 &
    # the war goes in once the server has booted: its deployer (028) calls the management API, closed during boot
    for _ in $(seq 1 120); do grep -q "WFLYSRV0025\|WFLYSRV0026" "$LOG" && break; sleep 1; done
    cp "$war" "$WF_HOME/standalone/deployments/ROOT.war"
    for _ in $(seq 1 180); do
      if [ -e "$WF_HOME/standalone/deployments/ROOT.war.deployed" ]; then echo "WildFly started, war deployed"; exit 0; fi
      if [ -e "$WF_HOME/standalone/deployments/ROOT.war.failed" ]; then
        echo "deployment failed:"; cat "$WF_HOME/standalone/deployments/ROOT.war.failed"; exit 1; fi
      sleep 1
    done
    echo "WildFly did not deploy the war in time; see $LOG"; exit 1;;
  stop)
    "$WF_HOME/bin/jboss-cli.sh" --connect --controller=localhost:$((9990 + PORT_OFFSET)) --command=:shutdown >/dev/null 2>&1 || true;;
  *) echo "usage: $0 start|stop"; exit 2;;
esac
