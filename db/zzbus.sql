CREATE DATABASE IF NOT EXISTS zzbus CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'zzbus'@'localhost' IDENTIFIED BY 'zzbus';
GRANT ALL PRIVILEGES ON zzbus.* TO 'zzbus'@'localhost';
USE zzbus;

CREATE TABLE IF NOT EXISTS businfo (
  id INT AUTO_INCREMENT PRIMARY KEY,
  xl TEXT, ud TEXT, fx TEXT, sno TEXT, hczd TEXT,
  time DATETIME,
  first INT, second INT, third INT
);

CREATE TABLE IF NOT EXISTS 68lu (
  id INT AUTO_INCREMENT PRIMARY KEY,
  xl TEXT, ud TEXT, fx TEXT, sno TEXT, hczd TEXT,
  time DATETIME,
  first INT, second INT, third INT
);
