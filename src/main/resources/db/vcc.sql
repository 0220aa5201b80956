-- Main (configuration) database of the contact centre, data source java:/VccDS (replica java:/RepVccDS), MariaDB:
-- the tables and columns that the code's SQL reads and writes. domain_properties is made by
-- DomainPropertiesUtils.createTable, verint_spool (customer databases) by VerintSpoolTableImpl.createTable.
CREATE TABLE vcc_config (
  property_name VARCHAR(255) NOT NULL,
  property_value VARCHAR(4000)
);
CREATE TABLE provider (
  id BIGINT PRIMARY KEY,
  data_center_fk BIGINT,
  verint_wfm_path VARCHAR(255)
);
CREATE TABLE host (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  name VARCHAR(255) NOT NULL,
  provider_fk BIGINT NOT NULL
);
CREATE TABLE domain_host (
  id BIGINT PRIMARY KEY,
  name VARCHAR(255) NOT NULL
);
CREATE TABLE domain (
  id BIGINT PRIMARY KEY,
  domain_host_fk BIGINT,
  bkp_domain_host_fk BIGINT,
  wfm_verint_flags BIGINT NOT NULL DEFAULT 0,
  wfm_queue_type BIGINT NOT NULL DEFAULT 0,
  wfm_verint_code VARCHAR(64),
  wfm_outbound_stats_period INT,
  wfm_list_stats_period INT,
  wfm_inbound_stats_period INT,
  wfm_agent_state_period INT,
  wfm_timezone VARCHAR(64),
  wfm_shift_start_time INT
);
-- A partition: its customer database (data source names and database name), with alternatives for one data center.
CREATE TABLE tenant (
  id BIGINT PRIMARY KEY,
  account_fk BIGINT,
  flags INT NOT NULL DEFAULT 0,
  ds_name VARCHAR(64),
  db_name VARCHAR(64),
  rep_ds_name VARCHAR(64),
  stat_ds_name VARCHAR(64),
  alternative_ds_dc_fk BIGINT,
  alternative_ds_name VARCHAR(64),
  alternative_rep_ds_name VARCHAR(64),
  alternative_stat_ds_name VARCHAR(64)
);
CREATE TABLE partition_domains (
  partition_fk BIGINT NOT NULL,
  domain_fk BIGINT NOT NULL,
  PRIMARY KEY (partition_fk, domain_fk)
);
CREATE TABLE partition_tenant_features (
  partition_fk BIGINT NOT NULL,
  tenant_feature_fk BIGINT NOT NULL,
  PRIMARY KEY (partition_fk, tenant_feature_fk)
);
-- SAT: a domain's settings, keyed by the domain's id (the retention settings, and the row's version that an update
-- must carry), the domain-NAS links and the audit log of the changes made through SAT.
CREATE TABLE domain_settings (
  id BIGINT PRIMARY KEY,
  version BIGINT NOT NULL DEFAULT 1,
  time_zone_id VARCHAR(64),
  enable_vcc_data_cleanup_service BOOLEAN NOT NULL DEFAULT FALSE,
  enable_data_purge BOOLEAN NOT NULL DEFAULT FALSE,
  use_custom_schedule BOOLEAN NOT NULL DEFAULT FALSE,
  legal_hold_effective_date DATETIME(3),
  legal_hold_expiration_date DATETIME(3),
  retention_comments VARCHAR(4000)
);
CREATE TABLE domain_nas (
  domain_fk BIGINT NOT NULL,
  nas_fk BIGINT NOT NULL,
  PRIMARY KEY (domain_fk, nas_fk)
);
CREATE TABLE audit_log (
  id BIGINT PRIMARY KEY AUTO_INCREMENT,
  action VARCHAR(64) NOT NULL,
  item_id VARCHAR(255),
  time TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP
);
