-- Schema of the public archive site (MariaDB). Applied at every start; safe to apply again.

-- hierarchy: collection > series > file
CREATE TABLE IF NOT EXISTS archive_collection (
    collection_code VARCHAR(20)  NOT NULL PRIMARY KEY,
    collection_name VARCHAR(200) NOT NULL,
    sort_order      INT          NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS archive_series (
    collection_code VARCHAR(20)  NOT NULL,
    series_code     VARCHAR(20)  NOT NULL,
    series_name     VARCHAR(200) NOT NULL,
    sort_order      INT          NOT NULL DEFAULT 0,
    PRIMARY KEY (collection_code, series_code)
);
CREATE TABLE IF NOT EXISTS archive_file (
    collection_code VARCHAR(20)  NOT NULL,
    series_code     VARCHAR(20)  NOT NULL,
    file_code       VARCHAR(20)  NOT NULL,
    file_name       VARCHAR(200) NOT NULL,
    sort_order      INT          NOT NULL DEFAULT 0,
    PRIMARY KEY (collection_code, series_code, file_code)
);

-- common codes: one row a code; commonCode = lCode + mCode + sCode, e.g. C04M01S00
CREATE TABLE IF NOT EXISTS common_code (
    common_code VARCHAR(9)   NOT NULL PRIMARY KEY,
    l_code      VARCHAR(3)   NOT NULL,
    m_code      VARCHAR(3)   NOT NULL DEFAULT 'M00',
    s_code      VARCHAR(3)   NOT NULL DEFAULT 'S00',
    code_level  CHAR(1)      NOT NULL,
    code_name   VARCHAR(100) NOT NULL,
    code_order  INT          NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS resource_type (
    rs_type_code     VARCHAR(10)  NOT NULL PRIMARY KEY,
    rs_type_name     VARCHAR(100) NOT NULL,
    rs_descript_name VARCHAR(300)
);

-- items; service_open_yn: Y public, P partly public, N private
CREATE TABLE IF NOT EXISTS archive_item (
    archive_item_code   VARCHAR(20)  NOT NULL PRIMARY KEY,
    archive_item_name   VARCHAR(200) NOT NULL,
    archive_dec         TEXT,
    service_open_yn     CHAR(1)      NOT NULL DEFAULT 'Y',
    rs_type_code        VARCHAR(10),
    acquisition_type    VARCHAR(9),
    material_type       VARCHAR(9),
    language_code       VARCHAR(9),
    copyright_type      VARCHAR(9),
    event_theme         VARCHAR(9),
    thumbnail_file_uuid VARCHAR(64),
    thumbnail_file_ext  VARCHAR(10),
    thumbnail_file_name VARCHAR(200),
    original_provide_yn CHAR(1)      NOT NULL DEFAULT 'N',
    original_url        VARCHAR(300),
    archive_create_at   DATETIME,
    create_at           DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    db_create_date      DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP
);
-- the files an item belongs to
CREATE TABLE IF NOT EXISTS archive_item_parent (
    archive_item_code VARCHAR(20) NOT NULL,
    collection_code   VARCHAR(20) NOT NULL,
    series_code       VARCHAR(20) NOT NULL,
    file_code         VARCHAR(20) NOT NULL,
    PRIMARY KEY (archive_item_code, collection_code, series_code, file_code)
);
-- attachments
CREATE TABLE IF NOT EXISTS archive_item_piece (
    idx                BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    archive_item_code  VARCHAR(20)  NOT NULL,
    file_order         INT          NOT NULL DEFAULT 0,
    file_size          BIGINT,
    file_original_name VARCHAR(200),
    save_uuid          VARCHAR(64)  NOT NULL,
    file_ext           VARCHAR(10),
    mime_type          VARCHAR(100),
    service_open_yn    CHAR(1)      NOT NULL DEFAULT 'Y',
    db_create_date     DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE IF NOT EXISTS archive_keyword (
    archive_identify_code VARCHAR(20) NOT NULL,
    keyword               VARCHAR(50) NOT NULL,
    db_create_date        DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (archive_identify_code, keyword)
);
-- authority records (the key starts with its type prefix, e.g. NM0001) and their items
CREATE TABLE IF NOT EXISTS archive_authority (
    athr_key  VARCHAR(20)  NOT NULL PRIMARY KEY,
    athr_name VARCHAR(200) NOT NULL
);
CREATE TABLE IF NOT EXISTS archive_item_authority (
    archive_item_code VARCHAR(20) NOT NULL,
    athr_key          VARCHAR(20) NOT NULL,
    PRIMARY KEY (archive_item_code, athr_key)
);
CREATE TABLE IF NOT EXISTS archive_item_source (
    idx               BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    archive_item_code VARCHAR(20)  NOT NULL,
    item_source_name  VARCHAR(100) NOT NULL,
    item_source_url   VARCHAR(300)
);
CREATE TABLE IF NOT EXISTS archive_item_creator (
    idx                 BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    archive_item_code   VARCHAR(20)  NOT NULL,
    creator_type_code   VARCHAR(9),
    creator_detail_name VARCHAR(200) NOT NULL
);
CREATE TABLE IF NOT EXISTS archive_item_origin_location (
    idx                         BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    archive_item_code           VARCHAR(20)  NOT NULL,
    storage_location_code       VARCHAR(9),
    origin_location_detail_name VARCHAR(200) NOT NULL
);
CREATE TABLE IF NOT EXISTS archive_item_sub_topic (
    idx               BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    archive_item_code VARCHAR(20)  NOT NULL,
    sub_topic         VARCHAR(200) NOT NULL
);
CREATE TABLE IF NOT EXISTS archive_item_describe_element (
    archive_item_code     VARCHAR(20) NOT NULL PRIMARY KEY,
    isbn                  VARCHAR(100),
    docs_number           VARCHAR(100),
    size_info             VARCHAR(100),
    quality_material      VARCHAR(100),
    score_info            VARCHAR(100),
    page_info             VARCHAR(100),
    issue_date            VARCHAR(100),
    issue_place           VARCHAR(100),
    publisher             VARCHAR(100),
    publication_cycle     VARCHAR(100),
    detailed_form         VARCHAR(100),
    major_character       VARCHAR(100),
    photographer          VARCHAR(100),
    filming_location      VARCHAR(100),
    quantity              VARCHAR(100),
    play_time             VARCHAR(100),
    resolution            VARCHAR(100),
    reference_url         VARCHAR(300),
    reference_description VARCHAR(300),
    db_create_date        DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
    db_update_date        DATETIME
);

CREATE TABLE IF NOT EXISTS editor_image (
    idx                BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    file_original_name VARCHAR(200),
    save_uuid          VARCHAR(64)  NOT NULL,
    file_ext           VARCHAR(10),
    file_size          BIGINT       NOT NULL,
    db_create_date     DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP
);

-- logs
CREATE TABLE IF NOT EXISTS visit_log (
    idx            BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    session_id     VARCHAR(100) NOT NULL,
    device_type    VARCHAR(20),
    ip_address     VARCHAR(50),
    os_type        VARCHAR(30),
    browser_type   VARCHAR(30),
    first_page     VARCHAR(500),
    site_type      VARCHAR(2),
    db_create_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    INDEX visit_log_session (session_id)
);
CREATE TABLE IF NOT EXISTS page_view_log (
    log_id         VARCHAR(36)  NOT NULL PRIMARY KEY,
    session_id     VARCHAR(100) NOT NULL,
    request_uri    VARCHAR(500),
    referrer_url   VARCHAR(500),
    site_type      VARCHAR(2),
    db_create_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP
);
CREATE TABLE IF NOT EXISTS item_page_view_log (
    idx            BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    item_code      VARCHAR(20)  NOT NULL,
    item_name      VARCHAR(200),
    db_create_date DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    INDEX item_page_view_log_item (item_code)
);
