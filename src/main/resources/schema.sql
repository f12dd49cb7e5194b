-- 회원
CREATE TABLE IF NOT EXISTS cb_user (
    cb_user_key      BIGSERIAL PRIMARY KEY,
    cb_user_id       VARCHAR(50) NOT NULL UNIQUE,
    cb_user_name     VARCHAR(100),
    cb_phone_num     VARCHAR(20),
    cb_user_email    VARCHAR(100),
    cb_zipcode       VARCHAR(10),
    cb_user_address1 VARCHAR(200),
    cb_user_address2 VARCHAR(200),
    talk_accept_yn   CHAR(1) NOT NULL DEFAULT 'N',
    sms_accept_yn    CHAR(1) NOT NULL DEFAULT 'N'
);

-- 연동 시/군
CREATE TABLE IF NOT EXISTS join_city (
    region_key   BIGSERIAL PRIMARY KEY,
    sido_name    VARCHAR(50) NOT NULL,
    sigungu_name VARCHAR(50) NOT NULL,
    zip_code3    VARCHAR(200) NOT NULL            -- 우편번호 앞 3자리, 쉼표 구분
);

-- 도서관
CREATE TABLE IF NOT EXISTS library (
    pbl_no        BIGSERIAL PRIMARY KEY,
    pbl_name      VARCHAR(100) NOT NULL,
    region_key    BIGINT NOT NULL REFERENCES join_city,
    service_types VARCHAR(20) NOT NULL DEFAULT '' -- 제공 서비스타입(M, D), 쉼표 구분
);

-- 도서관 서비스 중지
CREATE TABLE IF NOT EXISTS lib_service_stop (
    stop_key   BIGSERIAL PRIMARY KEY,
    pbl_no     BIGINT NOT NULL REFERENCES library,
    stop_start DATE NOT NULL,
    stop_end   DATE NOT NULL
);

-- 도서관 시스템 연동 ID
CREATE TABLE IF NOT EXISTS cyber_user (
    cyber_user_id VARCHAR(50) PRIMARY KEY
);

-- 택배 서비스 회원
CREATE TABLE IF NOT EXISTS post_user (
    cb_user_key              BIGINT PRIMARY KEY REFERENCES cb_user,
    cyber_user_id            VARCHAR(50),
    pbl_no                   BIGINT REFERENCES library,
    post_user_service_type   VARCHAR(10),     -- M 내 생애 첫 도서관, D 두루두루
    post_user_service_status VARCHAR(10),     -- A 신청, Y 이용중, R 거절, C 탈퇴
    post_user_type           VARCHAR(10),
    post_user_mylife_start   DATE,
    post_user_mylife_end     DATE
);

-- 서비스 이용로그
CREATE TABLE IF NOT EXISTS post_service_log (
    log_key                  BIGSERIAL PRIMARY KEY,
    cb_user_key              BIGINT NOT NULL REFERENCES cb_user,
    pbl_no                   BIGINT,
    post_user_service_type   VARCHAR(10),
    post_user_service_status VARCHAR(10),
    reg_date                 TIMESTAMP NOT NULL DEFAULT now()
);

-- 택배 신청
CREATE TABLE IF NOT EXISTS post_request (
    request_key   BIGSERIAL PRIMARY KEY,
    cb_user_key   BIGINT NOT NULL REFERENCES cb_user,
    pbl_no        BIGINT,
    request_state VARCHAR(10) NOT NULL,           -- REQ 신청, SEND 배송중, DONE 완료, CANCEL 취소
    reg_date      TIMESTAMP NOT NULL DEFAULT now()
);

-- 게시판
CREATE TABLE IF NOT EXISTS board (
    board_key            BIGSERIAL PRIMARY KEY,
    board_category_code  VARCHAR(10) NOT NULL,
    notice_category_code VARCHAR(10),
    faq_category_code    VARCHAR(10),
    board_title          VARCHAR(300) NOT NULL,
    board_content        TEXT,
    reg_date             TIMESTAMP NOT NULL DEFAULT now()
);

CREATE TABLE IF NOT EXISTS board_file (
    file_key  BIGSERIAL PRIMARY KEY,
    board_key BIGINT NOT NULL REFERENCES board,
    file_name VARCHAR(300) NOT NULL,
    file_size BIGINT
);

CREATE TABLE IF NOT EXISTS notice_category (
    notice_category_code VARCHAR(10) PRIMARY KEY,
    notice_category_name VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS faq_category (
    faq_category_code VARCHAR(10) PRIMARY KEY,
    faq_category_name VARCHAR(100) NOT NULL
);
