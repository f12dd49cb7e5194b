package com.spring.eco.domain.info.service;

import com.spring.eco.domain.basket.code.UserStatusCode;
import com.spring.eco.domain.common.model.AlimTalkVo;
import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.info.mapper.InfoMapper;
import com.spring.eco.domain.info.model.JoinCityDto;
import com.spring.eco.domain.info.model.JoinLibDto;
import com.spring.eco.domain.info.model.JoinLibVo;
import com.spring.eco.domain.info.model.RegPostUserDto;
import com.spring.eco.domain.info.model.UserInfoVo;
import com.spring.eco.global.error.exception.BusinessException;
import com.spring.eco.global.model.PagingResponse;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Thin service over InfoMapper that adds validation and turns failed or empty results into
 * BusinessException.
 */
@Service
@Slf4j
@RequiredArgsConstructor
public class InfoService {

    private final InfoMapper infoMapper;

    /**
     * 서비스 도서관 목록 조회
     *
     * @param param
     * @return
     */
    public PagingResponse<List<JoinLibVo>> getServiceLibList(BaseDto<JoinLibDto> param) {
        // The total count must be fetched first, because setPageInfo uses it to fix the page
        // window that the list query then reads.
        int totalCount = infoMapper.getServiceLibListTotalCount(param);

        param.getPagination().setPageInfo(totalCount);

        List<JoinLibVo> serviceLibList = infoMapper.getServiceLibList(param);

        return PagingResponse.<List<JoinLibVo>>builder()
                .listData(serviceLibList)
                .pagination(param.getPagination())
                .build();
    }

    /**
     * 서비스 가입신청
     * @param param
     * @return
     */
    @Transactional
    public int registPostService(BaseDto<RegPostUserDto> param){
        // The stored service status is copied into param.data before the branch below, so any
        // status the client sent is overwritten.
        getUserInfoAddress(param, false);
        checkPostService(param);
        int result;
        // Null status or type code become empty strings, so the equals checks below never throw
        // and fall through to the plain registration path.
        String status = Optional.ofNullable(param.getData().getPostServiceStatus()).orElse("");
        String typeCode = Optional.ofNullable(param.getUser().getPostTypeCode()).orElse("");
        //회원가입(미가입,거절, 탈퇴)
        if (status.equals(UserStatusCode.STATUS_REJECT.getCode()) || status.equals(UserStatusCode.STATUS_CANCEL.getCode()) || typeCode.equals("N")){
            // 서비스 상태값 업데이트
            result = infoMapper.registPostInfoChange(param);
        } else{
            // 서비스 상태값 업데이트
            result = infoMapper.registPostService(param);
        }

        // When the service row is not written, the zero or negative count is returned as is and
        // the address update is skipped.
        if (result < 1){
            return result;
        } else{
            //회원정보 업데이트
            // 회원정보 수정과 동일하므로 해당 수정 쿼리 사용.
            return infoMapper.modifyUserAddress(param);

        }
    }

    /**
     * 연동 ID가 도서관 정보에 있는지 확인 여부
     * @param baseDto
     * @return
     */
    public boolean isCheckCyberUser(BaseDto<RegPostUserDto> baseDto) {
        int result = infoMapper.isCheckCyberUser(baseDto);
        if(result > 0) {
            return true;
        }
        return false;
    }

    /**
     * 연동 ID 중복 여부 확인 (중복되지 않으면 true)
     * @param baseDto
     * @return
     */
    public boolean isCheckPostUser(BaseDto<RegPostUserDto> baseDto) {
        int result = infoMapper.isCheckPostUser(baseDto);
        // Inverted sense: true means no existing row was found, so the ID is free to use.
        return result <= 0;
    }

    /**
     * 해당 시에 가입된 도서관이 존재하는지 여부 확인
     * @param baseDto
     * @return
     */
    public boolean isCheckLib(BaseDto<RegPostUserDto> baseDto) {
        int result = infoMapper.isCheckLib(baseDto);
        if(result > 0) {
            return true;
        }
        return false;
    }

    /**
     * 내 생애 첫 도서관 가입자 여부 확인
     * @param baseDto
     * @return
     */
    public boolean isCheckMylifeUser(BaseDto<RegPostUserDto> baseDto) {
        int result = infoMapper.isCheckMylifeUser(baseDto);
        if(result > 0) {
            return true;
        }
        return false;
    }
    
    /**
     * 재가입 신청(두루두루, 내 생애 첫 도서관)
     * @param param
     */
    @Transactional
    public int registRejoinService(BaseDto<RegPostUserDto> param) {
        // The stored address and status are reloaded first, so checkPostService runs on them.
        getUserInfoAddress(param, true);
        checkPostService(param);
        int result = infoMapper.registRejoinService(param);

        // A failed rejoin throws instead of returning, so the transaction rolls back.
        if (result < 1){
            throw new BusinessException("재가입 신청에 실패하였습니다.");
        } else{
            //회원정보 업데이트
            return infoMapper.modifyUserAddress(param);
        }
    }
    
    /**
     * 해당 지역 도서관 조회 (중지된 도서관 제외)
     * @param param
     * @return
     */
    public List<JoinLibVo> getLocalInfoList(BaseDto<JoinLibDto> param) {
        // Libraries with any stop count above zero are dropped after the query; an empty result
        // gives an empty list.
        return infoMapper.getLocalInfoList(param)
                .stream()
                .filter(vo -> vo.getStopCount() == 0)
                .collect(Collectors.toList());
    }

    /**
     * 이용로그 등록
     * @param param
     * @return
     */
    @Transactional
    public int registPostServiceLog(BaseDto<RegPostUserDto> param) {
        return infoMapper.registPostServiceLog(param);
    }

    /**
     * 연동 시/도, 시/군 정보 조회
     * @return
     */
    public List<JoinLibVo> getJoinCity(BaseDto<JoinCityDto> param){
        List<JoinLibVo> joinCity = infoMapper.getJoinCity(param);
        // A null list is treated as a failed lookup; an empty list is returned as a normal result.
        if (joinCity == null) {
            throw new BusinessException("시,군 조회 실패");
        } else{
            return joinCity;
        }
    }

    /**
     * 내첫도, 두루두루 서비스 중인 시/군 수 조회
     * @return
     */
    public int getJoinCityCnt(BaseDto<JoinCityDto> param) {
        int joinCityCnt = infoMapper.getJoinCityCnt(param);
        // Counts below zero are treated as failures; zero is a valid result.
        if (joinCityCnt < 0){
            throw new BusinessException("내첫도, 두루두루 서비스중인 시/군 수 조회 실패");
        } else{
            return joinCityCnt;
        }
    }

    /**
     * 내첫도, 두루두루 서비스 중인 개관 수 조회
     * @return
     */
    public int getJoinLibCnt(BaseDto<JoinCityDto> param) {
        int joinLibCnt = infoMapper.getJoinLibCnt(param);
        if (joinLibCnt < 0){
            throw new BusinessException("내첫도, 두루두루 서비스중인 개관 수 조회 실패");
        } else{
            return joinLibCnt;
        }
    }

    /**
     * 회원 정보 확인
     * @return
     */
    public UserInfoVo getUserInfo(BaseDto<Long> param) {
        return infoMapper.getUserInfo(param);
    }

    /**
     * 알림톡 정보 조회
     * @param param
     * @return
     */
    public AlimTalkVo getAlimTalkInfo(BaseDto<RegPostUserDto> param) {
        return infoMapper.getAlimTalkInfo(param);
    }

    /**
     * 회원 정보 확인(마이페이지용)
     * @return
     */
    public UserInfoVo getUserMypageInfo(BaseDto<Long> param) {
        return infoMapper.getUserMypageInfo(param);
    }

    /**
     * 회원정보 수정
     * @param param
     * @return
     */
    @Transactional
    public int modifyPostUserInfo(BaseDto<RegPostUserDto> param) {
        // 로그인 사용자의 유형 코드를 회원 유형으로 설정
        String postUserType = param.getUser().getPostTypeCode();
        // The member type always comes from the logged-in user, never from the submitted form.
        param.getData().setPostUserType(postUserType);

        // 기존 회원 정보를 확인하여 우편번호를 알아내고 상태값 초기화
        UserInfoVo user = infoMapper.getUserInfo(BaseDto.<Long>builder().data(param.getData().getCbUserKey()).build());

        // 기존 회원 정보의 시/군 정보와 수정된 시/군 회원 정보와 비교하여 상태값 줌.
        String cityCode = user.getCbZipcode().substring(0, 3);
        // The first three zipcode digits identify the city. For example, 12345 against 12399 both
        // give 123, so the status becomes STATUS_YES; 12345 against 45678 gives STATUS_APPLY.
        // Zipcodes shorter than three characters throw here.
        String changeCityCode = param.getData().getPostUserZipCode().substring(0, 3);
        if (!cityCode.equals(changeCityCode)){
            param.getData().setPostServiceStatus(UserStatusCode.STATUS_APPLY.getCode());
        } else{
            param.getData().setPostServiceStatus(UserStatusCode.STATUS_YES.getCode());
        }

        // This runs after the status is set, so the check sees the status this change would
        // produce.
        checkPostService(param);
        //회원정보 수정 중 체크(이용중 또는 신청이 있는지)
        int validator = infoMapper.postListValidator(param);
        // Any running or pending parcel service blocks the edit before anything is written.
        if (validator > 0){
            throw new BusinessException("현재 진행중인 택배 서비스가 존재합니다. <br> 택배 서비스를 종료 후 변경해주세요.");
        }
        
        int result = infoMapper.modifyPostUserInfo(param);

        if (result < 1){
            throw new BusinessException("택배회원 정보 수정에 실패하였습니다.");
        } else{
            //도서관 변경 시, 서비스 이력 단계까지 수정
            Long userPblNo = user.getPblNo();
            Long paramPblNo = param.getData().getPblNo();
            // Objects.equals treats two null library numbers as equal, so the log is changed only
            // on a real library switch.
            if (!Objects.equals(userPblNo, paramPblNo)){
                infoMapper.changePostServiceLog(param);
            }
            //회원정보 업데이트
            return infoMapper.modifyUserAddress(param);
        }
    }

    /**
     * 기존 회원의 서비스 상태값 가져오기(재가입 시 주소값 포함)
     * @param param
     */
    private void getUserInfoAddress(BaseDto<RegPostUserDto> param, boolean isRejoin) {
        // The user is read again on every call, so the status always reflects the stored row.
        Long userKey = param.getData().getCbUserKey();
        UserInfoVo user = infoMapper.getUserInfo(BaseDto.<Long>builder().data(userKey).build());
        if (user != null){
            // On rejoin, the stored address replaces the submitted one.
            if (isRejoin){
                param.getData().setPostUserAddress1(user.getCbUserAddress1());
                param.getData().setPostUserAddress2(user.getCbUserAddress2());
                param.getData().setPostUserZipCode(user.getCbZipcode());
            }
            param.getData().setPostServiceStatus(user.getPostUserServiceStatus());
        } else {
            throw new BusinessException("사용자 정보가 존재하지 않습니다.");
        }
    }

    /**
     * 신청 고객 체크
     * @param param
     */
    private void checkPostService(BaseDto<RegPostUserDto> param){
        int result = infoMapper.checkPostService(param);
        // Only zero is rejected; any positive match count passes.
        if (result == 0){
            throw new BusinessException("신청하신 도서관의 정보가 옳바르지 않습니다.");
        }
    }

    /*
     * 시/군 주소 목록 가져오기
     * 쉼표로 구분된 우편번호 앞 3자리를 하나의 배열로 변환
     * @return
     */
    public String[] getCityAddressList(){
        // The unfiltered builder gives an empty BaseDto, so all joined cities are returned.
        List<JoinLibVo> joinCity = infoMapper.getJoinCity(BaseDto.<JoinCityDto>builder().build());
        // Each row holds comma-separated three-digit prefixes; for example "123, 456" gives
        // ["123","456"], trimmed. An empty field yields one empty string.
        String[] zipCodes = joinCity.stream()
                .flatMap(data-> Arrays.stream(data.getZipCode3().split(",")))
                .map(String::trim)
                .toArray(String[]::new);
        return zipCodes;
    }
}
