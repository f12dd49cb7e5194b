#!/usr/bin/env bash
# Installs PostgreSQL from Debian's packages where it is missing, starts it on localhost:5432
# and creates the role and database "eco" once.
set -euo pipefail
if ! command -v pg_ctlcluster >/dev/null 2>&1; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql
fi
version=$(ls /usr/lib/postgresql | sort -V | tail -n 1)
if ! pg_lsclusters -h | grep -q "^$version main"; then
  pg_createcluster "$version" main
fi
pg_ctlcluster "$version" main start 2>/dev/null || pg_ctlcluster "$version" main status >/dev/null
for i in $(seq 1 30); do
  su postgres -c "pg_isready -q -h localhost -p 5432" && break
  sleep 1
done
su postgres -c "psql -tAc \"SELECT 1 FROM pg_roles WHERE rolname = 'eco'\"" | grep -q 1 \
  || su postgres -c "psql -c \"CREATE ROLE eco LOGIN PASSWORD 'eco'\""
su postgres -c "psql -tAc \"SELECT 1 FROM pg_database WHERE datname = 'eco'\"" | grep -q 1 \
  || su postgres -c "createdb -O eco eco"
