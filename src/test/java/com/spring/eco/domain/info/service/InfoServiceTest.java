/*
 * Runs InfoService against fixed rows for cities, libraries, service stops and members, so each
 * test can predict results from zip prefixes, library service codes and member statuses. The setup
 * gives members 2 to 5 the statuses R, C, Y and A, while member 1 has no service row at all. The
 * apply helper builds the request and login user that most service methods take, and status reads
 * the stored result back through JDBC. The tests cover library paging and filters, the join
 * checks, new and repeat applications, rejoining, changes of library or address, labels and log
 * writes.
 */
package com.spring.eco.domain.info.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.common.model.Pagination;
import com.spring.eco.domain.info.model.JoinCityDto;
import com.spring.eco.domain.info.model.JoinLibDto;
import com.spring.eco.domain.info.model.JoinLibVo;
import com.spring.eco.domain.info.model.RegPostUserDto;
import com.spring.eco.global.error.exception.BusinessException;
import com.spring.eco.global.model.LoginUser;
import com.spring.eco.global.model.PagingResponse;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * InfoService on rows of two cities and three libraries (one stopped) and members in each status;
 * the test's transaction rolls them back.
 */
@SpringBootTest
@Transactional
class InfoServiceTest {

    @Autowired
    private InfoService infoService;
    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void insertRows() {
        // Deletes dependent tables before the member, library and city tables they point at, so
        // only the rows below exist during each test.
        jdbc.execute("DELETE FROM post_request; DELETE FROM post_service_log; DELETE FROM post_user; DELETE FROM cyber_user; "
                + "DELETE FROM lib_service_stop; DELETE FROM library; DELETE FROM join_city; DELETE FROM cb_user");
        // City 1 keeps two zip prefixes in one comma-separated value and city 2 keeps one.
        jdbc.execute("INSERT INTO join_city VALUES (1, '경기도', '수원시', '123, 124'), (2, '서울특별시', '종로구', '300')");
        // The last column lists service codes: 수원A offers M and D, 수원B only M, 종로 only D.
        jdbc.execute("INSERT INTO library VALUES (1, '수원A', 1, 'M,D'), (2, '수원B', 1, 'M'), (3, '종로', 2, 'D')");
        // Library 2's stop window covers today, while library 1's ended two days ago and so no
        // longer applies.
        jdbc.execute("INSERT INTO lib_service_stop (pbl_no, stop_start, stop_end) VALUES (2, current_date - 1, current_date + 1), "
                + "(1, current_date - 9, current_date - 2)");
        jdbc.execute("INSERT INTO cyber_user VALUES ('cy1'), ('cy2')");
        // Zips 12311, 12400 and 12399 fall under city 1's prefixes, and 30001 and 30011 fall under
        // city 2's prefix 300.
        jdbc.execute("INSERT INTO cb_user (cb_user_key, cb_user_id, cb_user_name, cb_zipcode) VALUES "
                + "(1, 'new', '신규', '12311'), (2, 'rejected', '거절', '12400'), (3, 'cancelled', '탈퇴', '30001'), "
                + "(4, 'using', '이용', '12399'), (5, 'applying', '신청', '30011')");
        // Member 1 has no row here, and member 4 is the only one holding cyber id cy2.
        jdbc.execute("INSERT INTO post_user (cb_user_key, cyber_user_id, pbl_no, post_user_service_type, post_user_service_status, post_user_type) VALUES "
                + "(2, NULL, 1, 'M', 'R', 'G'), (3, NULL, 3, 'D', 'C', 'G'), (4, 'cy2', 1, 'M', 'Y', 'G'), (5, NULL, 3, 'D', 'A', 'G')");
        // Member 5 has a request still at SEND; member 4's request is DONE.
        jdbc.execute("INSERT INTO post_request (cb_user_key, pbl_no, request_state) VALUES (5, 3, 'SEND'), (4, 1, 'DONE')");
    }

    /**
     * Always sets cyber id cy1 and a fixed address; the login user's uuid equals userKey, and a
     * null typeCode stands for a member with no post type.
     */
    private static BaseDto<RegPostUserDto> apply(long userKey, String typeCode, long pblNo, String serviceType, String zip) {
        RegPostUserDto dto = new RegPostUserDto();
        dto.setCbUserKey(userKey);
        dto.setCyberUserId("cy1");
        dto.setPblNo(pblNo);
        dto.setPostUserServiceType(serviceType);
        dto.setPostUserZipCode(zip);
        dto.setPostUserAddress1("주소");
        return BaseDto.<RegPostUserDto>builder().data(dto)
                .user(LoginUser.builder().uuid(userKey).postTypeCode(typeCode).build()).build();
    }

    /**
     * JdbcTemplate.queryForObject throws when no row matches, so this is called only for members
     * that have a service row.
     */
    private String status(long userKey) {
        return jdbc.queryForObject("SELECT post_user_service_status FROM post_user WHERE cb_user_key = ?", String.class, userKey);
    }

    @Test
    void serviceLibrariesPaged() {
        Pagination pagination = new Pagination();
        pagination.setCurrentPageNo(2);
        pagination.setSizePerPage(2);
        PagingResponse<List<JoinLibVo>> page = infoService.getServiceLibList(
                BaseDto.<JoinLibDto>builder().data(new JoinLibDto()).pagination(pagination).build());

        // The total counts all three libraries, including the stopped 수원B; page 2 with 2 per page
        // keeps only the third, 종로.
        assertThat(page.getPagination().getTotalCount()).isEqualTo(3);
        assertThat(page.getListData()).extracting(JoinLibVo::getPblName).containsExactly("종로");
    }

    @Test
    void joinChecks() {
        assertThat(infoService.isCheckCyberUser(apply(1, null, 1, "M", "12311"))).isTrue();
        BaseDto<RegPostUserDto> usedId = apply(1, null, 1, "M", "99999");
        usedId.getData().setCyberUserId("cy2");
        // cy2 exists in cyber_user, so the cyber check passes even though it is already in use.
        assertThat(infoService.isCheckCyberUser(usedId)).isTrue();
        // cy2 already belongs to member 4's service row, so it is refused here, while the unused
        // cy1 passes.
        assertThat(infoService.isCheckPostUser(usedId)).isFalse();
        assertThat(infoService.isCheckPostUser(apply(1, null, 1, "M", "12311"))).isTrue();
        // Zip 12411 starts with 124, a prefix of city 1 where library 1 sits; usedId's 99999
        // matches no prefix.
        assertThat(infoService.isCheckLib(apply(1, null, 1, "M", "12411"))).isTrue();
        assertThat(infoService.isCheckLib(usedId)).isFalse();
        // Member 4 (status Y, request DONE) passes, while member 5 (status A, request SEND) does
        // not.
        assertThat(infoService.isCheckMylifeUser(apply(4, "G", 1, "M", "12399"))).isTrue();
        assertThat(infoService.isCheckMylifeUser(apply(5, "G", 3, "D", "30011"))).isFalse();
    }

    @Test
    void applicationInsertsNewAndUpdatesAfterRejectOrTypeN() {
        // Member 1 has no service row, so one is inserted with status A, and getUserInfo shows the
        // address written onto the member.
        assertThat(infoService.registPostService(apply(1, null, 1, "M", "12311"))).isEqualTo(1);
        assertThat(status(1)).isEqualTo("A");
        assertThat(infoService.getUserInfo(BaseDto.<Long>builder().data(1L).build()).getCbUserAddress1()).isEqualTo("주소");

        // Rejected member 2 is updated to A, even on library 2 while it is inside its stop window.
        assertThat(infoService.registPostService(apply(2, "G", 2, "M", "12400"))).isEqualTo(1);
        assertThat(status(2)).isEqualTo("A");
        // Active member 4 applying with post type N is updated back to A.
        assertThat(infoService.registPostService(apply(4, "N", 1, "D", "12399"))).isEqualTo(1);
        assertThat(status(4)).isEqualTo("A");
    }

    @Test
    void applicationErrors() {
        // An unknown member key is refused before any library checks.
        assertThatThrownBy(() -> infoService.registPostService(apply(99, null, 1, "M", "12311")))
                .isInstanceOf(BusinessException.class).hasMessage("사용자 정보가 존재하지 않습니다.");
        // 종로 is not in the applicant's city; 수원B does not offer 두루두루
        assertThatThrownBy(() -> infoService.registPostService(apply(1, null, 3, "D", "12311")))
                .isInstanceOf(BusinessException.class).hasMessage("신청하신 도서관의 정보가 옳바르지 않습니다.");
        // 수원B offers only M, so a D application fails; the message is not checked.
        assertThatThrownBy(() -> infoService.registPostService(apply(1, null, 2, "D", "12311")))
                .isInstanceOf(BusinessException.class);
    }

    @Test
    void rejoinOnlyAfterCancelOrReject() {
        // Cancelled member 3 can rejoin, and the status goes back to A.
        assertThat(infoService.registRejoinService(apply(3, "G", 3, "D", "30001"))).isEqualTo(1);
        assertThat(status(3)).isEqualTo("A");
        // Member 4 is active, so rejoining is refused.
        assertThatThrownBy(() -> infoService.registRejoinService(apply(4, "G", 1, "M", "12399")))
                .isInstanceOf(BusinessException.class).hasMessage("재가입 신청에 실패하였습니다.");
        // the stored address stays; an unknown member is refused
        infoService.registRejoinService(apply(2, "G", 1, "M", "12477"));
        // Rejoining with zip 12477 leaves the stored 12400 unchanged.
        assertThat(jdbc.queryForObject("SELECT cb_zipcode FROM cb_user WHERE cb_user_key = 2", String.class)).isEqualTo("12400");
        assertThatThrownBy(() -> infoService.registRejoinService(apply(99, "G", 3, "D", "30001")))
                .isInstanceOf(BusinessException.class).hasMessage("사용자 정보가 존재하지 않습니다.");
    }

    @Test
    void infoChangeSetsStatusByZipPrefixAndRewritesLogOnLibraryChange() {
        // Writes a log row first so the later changes have one to keep or rewrite.
        infoService.registPostServiceLog(apply(4, "G", 1, "M", "12399"));
        // Same library and a zip still under prefix 123: the status stays Y and the log keeps
        // library 1.
        assertThat(infoService.modifyPostUserInfo(apply(4, "G", 1, "M", "12388"))).isEqualTo(1);
        assertThat(status(4)).isEqualTo("Y");
        assertThat(jdbc.queryForObject("SELECT pbl_no FROM post_service_log WHERE cb_user_key = 4", Long.class)).isEqualTo(1L);

        // Moving to library 2 with zip 12488 resets the status to A, points the log row at library
        // 2 and stores the new zip.
        infoService.modifyPostUserInfo(apply(4, "G", 2, "M", "12488"));
        assertThat(status(4)).isEqualTo("A");
        assertThat(jdbc.queryForObject("SELECT pbl_no FROM post_service_log WHERE cb_user_key = 4", Long.class)).isEqualTo(2L);
        assertThat(jdbc.queryForObject("SELECT cb_zipcode FROM cb_user WHERE cb_user_key = 4", String.class)).isEqualTo("12488");

        // Member 5 has a request still at SEND, so the change is refused; only the start of the
        // message is compared.
        assertThatThrownBy(() -> infoService.modifyPostUserInfo(apply(5, "G", 3, "D", "30011")))
                .isInstanceOf(BusinessException.class).hasMessageStartingWith("현재 진행중인 택배 서비스가 존재합니다.");
    }

    @Test
    void localLibrariesLeaveStoppedOut() {
        JoinLibDto dto = new JoinLibDto();
        // Region 1 holds 수원A and 수원B; 수원B is inside its stop window and is dropped, while 수원A's
        // ended stop does not count.
        dto.setRegionKey(1L);
        assertThat(infoService.getLocalInfoList(BaseDto.<JoinLibDto>builder().data(dto).build()))
                .extracting(JoinLibVo::getPblName).containsExactly("수원A");
    }

    @Test
    void joinedCitiesCountsAndZipPrefixes() {
        JoinCityDto all = new JoinCityDto();
        JoinCityDto mylife = new JoinCityDto();
        mylife.setPostUserServiceType("M");
        // An empty filter counts both cities.
        assertThat(infoService.getJoinCity(BaseDto.<JoinCityDto>builder().data(all).build())).hasSize(2);
        assertThat(infoService.getJoinCityCnt(BaseDto.<JoinCityDto>builder().data(all).build())).isEqualTo(2);
        // Only city 1 has libraries offering M, giving 1 city and 2 libraries, and the stopped 수원B
        // is counted.
        assertThat(infoService.getJoinCityCnt(BaseDto.<JoinCityDto>builder().data(mylife).build())).isEqualTo(1);
        assertThat(infoService.getJoinLibCnt(BaseDto.<JoinCityDto>builder().data(mylife).build())).isEqualTo(2);
        // City 1's value is split on the comma and trimmed into 123 and 124, alongside city 2's
        // 300.
        assertThat(infoService.getCityAddressList()).containsExactlyInAnyOrder("300", "123", "124");
    }

    @Test
    void memberInfoWithServiceTypeLabel() {
        // Member 4's M service gets a label; member 1, with no service row, gets null.
        assertThat(infoService.getUserInfo(BaseDto.<Long>builder().data(4L).build()).getPostUserTypeStr()).isEqualTo("내 생애 첫 도서관");
        assertThat(infoService.getUserInfo(BaseDto.<Long>builder().data(1L).build()).getPostUserTypeStr()).isNull();
        // Member 5's service row points at library 3, 종로, whose D service gives the label checked
        // next.
        assertThat(infoService.getUserMypageInfo(BaseDto.<Long>builder().data(5L).build()).getPblName()).isEqualTo("종로");
        assertThat(infoService.getAlimTalkInfo(apply(5, "G", 3, "D", "30011")).getPostUserTypeStr()).isEqualTo("두루두루");
    }

    @Test
    void serviceLogWritten() {
        // Member 5 had no log row, so exactly one is written.
        assertThat(infoService.registPostServiceLog(apply(5, "G", 3, "D", "30011"))).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT count(*) FROM post_service_log WHERE cb_user_key = 5", Integer.class)).isEqualTo(1);
    }
}
