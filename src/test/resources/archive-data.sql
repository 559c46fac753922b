-- Rows the integration tests read: a small archive of two collections.
DELETE FROM archive_collection; DELETE FROM archive_series; DELETE FROM archive_file;
DELETE FROM archive_item; DELETE FROM archive_item_parent; DELETE FROM archive_item_piece;
DELETE FROM archive_keyword; DELETE FROM archive_authority; DELETE FROM archive_item_authority;
DELETE FROM archive_item_source; DELETE FROM archive_item_creator; DELETE FROM archive_item_origin_location;
DELETE FROM archive_item_sub_topic; DELETE FROM archive_item_describe_element; DELETE FROM common_code;
DELETE FROM resource_type; DELETE FROM item_page_view_log;

INSERT INTO archive_collection (collection_code, collection_name, sort_order) VALUES
 ('CL00000001', '행정기록', 1), ('CL00000002', '사진기록', 2);
INSERT INTO archive_series (collection_code, series_code, series_name, sort_order) VALUES
 ('CL00000001', 'SR00000001', '회의록', 1), ('CL00000002', 'SR00000002', '행사사진', 1);
INSERT INTO archive_file (collection_code, series_code, file_code, file_name, sort_order) VALUES
 ('CL00000001', 'SR00000001', 'FL00000001', '1990년 회의록', 1),
 ('CL00000001', 'SR00000001', 'FL00000002', '1991년 회의록', 2),
 ('CL00000002', 'SR00000002', 'FL00000003', '개관식', 1);

INSERT INTO common_code (common_code, l_code, m_code, s_code, code_level, code_name, code_order) VALUES
 ('C02M00S00', 'C02', 'M00', 'S00', 'L', '저작권', 2),
 ('C02M01S00', 'C02', 'M01', 'S00', 'M', '공공저작물', 1),
 ('C02M01S01', 'C02', 'M01', 'S01', 'S', '제1유형', 2),
 ('C02M01S02', 'C02', 'M01', 'S02', 'S', '제2유형', 1),
 ('C05M00S00', 'C05', 'M00', 'S00', 'L', '언어', 1),
 ('C05M01S00', 'C05', 'M01', 'S00', 'M', '한국어', 1);
INSERT INTO resource_type (rs_type_code, rs_type_name, rs_descript_name) VALUES
 ('RS01', '도서/간행물', '도서와 정기간행물'), ('RS03', '사진/이미지', '사진과 이미지'), ('RS99', '미정', '코드 없는 유형');

INSERT INTO archive_item (archive_item_code, archive_item_name, archive_dec, service_open_yn, rs_type_code, language_code,
  copyright_type, thumbnail_file_uuid, thumbnail_file_ext, thumbnail_file_name, original_provide_yn, original_url,
  archive_create_at, create_at) VALUES
 ('IT00000001', '제1차 운영위원회 회의록', '도서관 운영위원회의 첫 회의 기록', 'Y', 'RS01', 'C05M01S00', 'C02M01S01',
  'thumb-0001', 'png', '표지.png', 'Y', 'https://origin.example/1', '1990-03-02', '2024-01-01 10:00:00'),
 ('IT00000002', '제2차 운영위원회 회의록', '예산 심의', 'P', 'RS01', NULL, NULL, NULL, NULL, NULL, 'N',
  'https://origin.example/2', '1990-06-01', '2024-01-02 10:00:00'),
 ('IT00000003', '개관식 사진', '개관식 날의 운영위원 사진', 'Y', 'RS03', NULL, NULL, 'thumb-0003', 'jpg', 'a.jpg', 'N', NULL,
  '1991-05-05', '2024-01-03 10:00:00'),
 ('IT00000004', '비공개 회의록', '비공개', 'N', 'RS01', NULL, NULL, NULL, NULL, NULL, 'N', NULL, '1991-01-01',
  '2024-01-04 10:00:00');
INSERT INTO archive_item_parent (archive_item_code, collection_code, series_code, file_code) VALUES
 ('IT00000001', 'CL00000001', 'SR00000001', 'FL00000001'),
 ('IT00000002', 'CL00000001', 'SR00000001', 'FL00000001'),
 ('IT00000002', 'CL00000001', 'SR00000001', 'FL00000002'),
 ('IT00000003', 'CL00000002', 'SR00000002', 'FL00000003'),
 ('IT00000004', 'CL00000001', 'SR00000001', 'FL00000002');
INSERT INTO archive_item_piece (idx, archive_item_code, file_order, file_size, file_original_name, save_uuid, file_ext,
  mime_type, service_open_yn) VALUES
 (1, 'IT00000001', 1, 2048, '회의록 원문.pdf', 'piece-0001', 'pdf', 'application/pdf', 'Y'),
 (2, 'IT00000001', 2, 1024, '첨부 사진.jpg', 'piece-0002', 'jpg', 'image/jpeg', 'Y'),
 (3, 'IT00000001', 3, 10, '내부.pdf', 'piece-0003', 'pdf', 'application/pdf', 'N');
INSERT INTO archive_keyword (archive_identify_code, keyword) VALUES ('IT00000001', '운영위원회'), ('IT00000001', '회의');
INSERT INTO archive_authority (athr_key, athr_name) VALUES ('NM0001', '홍길동'), ('SP0001', '본관'), ('NM0002', '김철수');
INSERT INTO archive_item_authority (archive_item_code, athr_key) VALUES
 ('IT00000001', 'NM0001'), ('IT00000001', 'SP0001'), ('IT00000001', 'NM0002');
INSERT INTO archive_item_source (archive_item_code, item_source_name, item_source_url) VALUES
 ('IT00000001', '도서관 연보', 'https://source.example/a'), ('IT00000001', '시보', NULL), ('IT00000001', '신문', NULL),
 ('IT00000003', '사진첩', NULL);
INSERT INTO archive_item_creator (archive_item_code, creator_type_code, creator_detail_name) VALUES
 ('IT00000001', NULL, '운영위원회'), ('IT00000001', NULL, '총무과'), ('IT00000003', NULL, '홍보실');
INSERT INTO archive_item_origin_location (archive_item_code, storage_location_code, origin_location_detail_name) VALUES
 ('IT00000001', NULL, '본관 2층');
INSERT INTO item_page_view_log (item_code, item_name) VALUES
 ('IT00000003', '개관식 사진'), ('IT00000003', '개관식 사진'), ('IT00000001', '제1차 운영위원회 회의록');
