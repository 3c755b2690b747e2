#!/bin/bash
# Installs MariaDB when missing, starts it, and creates the database and user "model" on localhost.
set -e
if ! command -v mariadbd >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
service mariadb start
mariadb -e "CREATE DATABASE IF NOT EXISTS model;
CREATE USER IF NOT EXISTS 'model'@'localhost' IDENTIFIED BY 'model';
GRANT ALL PRIVILEGES ON model.* TO 'model'@'localhost';"
